/*
 * Stand-in for LitePal's DataSupport (org.litepal is not served): the base of the app's table rows,
 * kept in Android's SQLite. A class maps to the table of its lower-cased simple name, each
 * non-static field of type boolean, int, long, short, float, double, String or Date (boxed too) to
 * a lower-cased column, except fields marked @Column(ignore = true); a field named id holds the
 * row id. Conditions are an SQL where clause with ? placeholders followed by their values. As in
 * LitePal, update and updateAll write only the fields that differ from their type's default,
 * plus those named through setToDefault.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class DataSupport {

    private transient long baseObjId;

    private transient Set<String> fieldsToSetToDefault;

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new ClusterQuery(new String[0]).find(modelClass);
    }

    public static Cursor findBySQL(String... sql) {
        return LitePal.getDatabase().rawQuery(sql[0], rest(sql));
    }

    public static synchronized void saveAll(Collection<? extends DataSupport> collection) {
        SQLiteDatabase db = LitePal.getDatabase();
        db.beginTransaction();
        try {
            for (DataSupport row : collection) {
                row.saveThrows();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Only the row itself is removed here, unlike LitePal, which also deletes the rows of
     * associated tables that refer to it.
     */
    public static int delete(Class<?> modelClass, long id) {
        return LitePal.getDatabase().delete(tableName(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePal.getDatabase().delete(tableName(modelClass), clause(conditions), rest(conditions));
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return LitePal.getDatabase().update(tableName(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return LitePal.getDatabase().update(tableName(modelClass), values, clause(conditions), rest(conditions));
    }

    /** Inserts this object as a new row, or writes all its fields to its row when it was saved or loaded before. */
    public synchronized boolean save() {
        try {
            saveThrows();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private void saveThrows() {
        ContentValues values = values(true);
        if (baseObjId > 0) {
            LitePal.getDatabase().update(tableName(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)});
        } else {
            long id = LitePal.getDatabase().insertOrThrow(tableName(getClass()), null, values);
            assignId(id);
        }
        clearDefaults();
    }

    public synchronized int update(long id) {
        int rows = LitePal.getDatabase().update(tableName(getClass()), values(false), "id = ?", new String[]{String.valueOf(id)});
        clearDefaults();
        return rows;
    }

    public synchronized int updateAll(String... conditions) {
        int rows = LitePal.getDatabase().update(tableName(getClass()), values(false), clause(conditions), rest(conditions));
        clearDefaults();
        return rows;
    }

    public synchronized int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = delete(getClass(), baseObjId);
        baseObjId = 0;
        return rows;
    }

    public void setToDefault(String fieldName) {
        if (fieldsToSetToDefault == null) {
            fieldsToSetToDefault = new HashSet<>();
        }
        fieldsToSetToDefault.add(fieldName.toLowerCase(Locale.US));
    }

    protected long getBaseObjId() {
        return baseObjId;
    }

    public static String createTableSql(Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("create table if not exists ").append(tableName(modelClass))
                .append(" (id integer primary key autoincrement");
        for (Field f : columns(modelClass)) {
            Class<?> t = f.getType();
            String type = t == String.class ? "text"
                    : t == float.class || t == Float.class || t == double.class || t == Double.class ? "real" : "integer";
            sql.append(", ").append(column(f)).append(' ').append(type);
        }
        return sql.append(')').toString();
    }

    static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.US);
    }

    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] rest(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String column(Field f) {
        return f.getName().toLowerCase(Locale.US);
    }

    private static boolean isId(Field f) {
        return "id".equalsIgnoreCase(f.getName());
    }

    /** The mapped fields of the class and its superclasses below DataSupport, the id field included. */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Column col = f.getAnnotation(Column.class);
                // Fields whose type is another model class or a collection fail supported() and
                // are skipped, so this stub keeps no associations, unlike LitePal, which maps them
                // to foreign keys or join tables.
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || (col != null && col.ignore())
                        || !supported(f.getType())) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> list = fields(modelClass);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (isId(list.get(i))) list.remove(i);
        }
        return list;
    }

    private static boolean supported(Class<?> t) {
        return t.isPrimitive() && t != char.class && t != byte.class || t == String.class || t == Date.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Boolean.class
                || t == Float.class || t == Double.class;
    }

    private ContentValues values(boolean all) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(getClass())) {
                Object v = f.get(this);
                String name = column(f);
                boolean isDefault = v == null || v.equals(0) || v.equals(0L) || v.equals((short) 0)
                        || v.equals(0f) || v.equals(0d) || v.equals(false);
                if (all || !isDefault || (fieldsToSetToDefault != null && fieldsToSetToDefault.contains(name))) {
                    put(values, name, v);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static void put(ContentValues values, String name, Object v) {
        if (v == null) values.putNull(name);
        else if (v instanceof Date) values.put(name, ((Date) v).getTime());
        else if (v instanceof Boolean) values.put(name, (Boolean) v ? 1 : 0);
        else if (v instanceof Double || v instanceof Float) values.put(name, ((Number) v).doubleValue());
        else if (v instanceof Number) values.put(name, ((Number) v).longValue());
        else values.put(name, v.toString());
    }

    private void clearDefaults() {
        if (fieldsToSetToDefault != null) fieldsToSetToDefault.clear();
    }

    private void assignId(long id) {
        baseObjId = id;
        try {
            for (Field f : fields(getClass())) {
                if (isId(f)) {
                    if (f.getType() == int.class || f.getType() == Integer.class) f.set(this, (int) id);
                    else if (f.getType() == long.class || f.getType() == Long.class) f.set(this, id);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Builds one object from the current row of the cursor. */
    static <T> T read(Class<T> modelClass, Cursor cursor) throws ReflectiveOperationException {
        Constructor<T> constructor = modelClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        T row = constructor.newInstance();
        for (Field f : columns(modelClass)) {
            int i = cursor.getColumnIndex(column(f));
            if (i < 0 || cursor.isNull(i)) continue;
            Class<?> t = f.getType();
            Object v;
            if (t == String.class) v = cursor.getString(i);
            else if (t == Date.class) v = new Date(cursor.getLong(i));
            else if (t == boolean.class || t == Boolean.class) v = cursor.getInt(i) != 0;
            else if (t == int.class || t == Integer.class) v = cursor.getInt(i);
            else if (t == long.class || t == Long.class) v = cursor.getLong(i);
            else if (t == short.class || t == Short.class) v = cursor.getShort(i);
            else if (t == float.class || t == Float.class) v = cursor.getFloat(i);
            else v = cursor.getDouble(i);
            f.set(row, v);
        }
        ((DataSupport) row).assignId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        return row;
    }
}

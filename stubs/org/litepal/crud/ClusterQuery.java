/*
 * Stand-in for LitePal's ClusterQuery (org.litepal is not served): the query that
 * DataSupport.where(...) starts, with an optional order, run by find or count.
 */
package org.litepal.crud;

import android.database.Cursor;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * Only order, find and count are offered here; LitePal's ClusterQuery also has select, limit and
 * offset, and a find overload that eagerly loads associated models.
 */
public class ClusterQuery {

    private final String[] conditions;
    private String orderBy;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public ClusterQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(DataSupport.tableName(modelClass), null,
                DataSupport.clause(conditions), DataSupport.rest(conditions), null, null, orderBy)) {
            while (cursor.moveToNext()) {
                list.add(DataSupport.read(modelClass, cursor));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName(), e);
        }
        return list;
    }

    public int count(Class<?> modelClass) {
        try (Cursor cursor = LitePal.getDatabase().rawQuery("select count(1) from " + DataSupport.tableName(modelClass)
                + (DataSupport.clause(conditions) == null ? "" : " where " + DataSupport.clause(conditions)),
                DataSupport.rest(conditions))) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}

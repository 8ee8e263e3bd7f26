/*
 * Wraps LitePal queries over the local SQLite tables for users, virtual keys, key groups,
 * messages, passcode sync records, unlock and operation records, and lock versions. One shared
 * instance, created by getInstance, serves every caller. It keeps no row cache, so each call reads
 * or writes the database directly. Most rows are scoped by a user id held in a uid, operator or
 * operatorUid column. Lookups ending in get(0) expect a matching row and throw
 * IndexOutOfBoundsException when there is none, while the null-returning lookups and the
 * count-based exists checks let callers test first.
 */
package com.quavatec.android.client.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.quavatec.android.client.model.BondPwdRepeater;
import com.quavatec.android.client.model.KeyGroup;
import com.quavatec.android.client.model.KeyOperator;
import com.quavatec.android.client.model.KeyboardPwdData;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.Message;
import com.quavatec.android.client.model.ModifyPwdData;
import com.quavatec.android.client.model.OperateRecord;
import com.quavatec.android.client.model.ResetEKeyData;
import com.quavatec.android.client.model.UnlockRecord;
import com.quavatec.android.client.model.User;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 数据库操作-business layer方法的封装
 *
 */
public class DBService {

	/**
	 * Context from the first getInstance call; only getMessageTime uses it, to reach the instance
	 * again.
	 */
	private Context mContext;

	/**
	 * Shared instance, created lazily; once it is set, every later call returns it.
	 */
	private static DBService instance;

	private DBService(Context c) {
		super();
		this.mContext = c;
	}

	public static DBService getInstance(Context cc) {
		// Only the first call creates the instance, so the first context stays held and a context
		// passed on any later call is ignored.
		if (null == instance) {
			instance = new DBService(cc);
		}
		return instance;
	}

	/**
	 * 保存用户账户信息
	 *
	 * @param user
	 */
	public void saveUser(User user) {
		// LitePal inserts a new row without checking uid; isExistCurrentUser can be called first
		// to keep one row per uid.
		user.save();
	}

	/**
	 * 通过用户账户来获取对应的用户信息
	 *
	 * @param uid 
	 * @return
	 */
	public User getUserByUid(String uid) {
		User user = null;
		List<User> users = DataSupport.where("uid=?", uid).find(User.class);
		// When several rows share the uid, the first one returned is used; when none match, null
		// is returned.
		if (users.size() > 0) {
			user = users.get(0);
		}
		return user;
	}

	/**
	 * 是否存在改用户
	 *
	 * @param uid
	 * @return
	 */
	public boolean isExistCurrentUser(String uid) {
		return DataSupport.where("uid=?", uid).count(User.class) > 0;
	}

	/**
	 * 获取该用户所有锁的name集合
	 *
	 * @param uid
	 * @return
	 */
	@Deprecated
	public synchronized List<String> getAllKeyNameList(String uid) {
		List<String> nameList = new ArrayList<>();
		Cursor cursor = null;
		try {
			// Raw SQL returns a Cursor over the keyname column. Rows whose name fails
			// CommonUtils.isNotEmpty are skipped. An exception ends reading, and the names read so
			// far are returned.
			cursor = DataSupport
					.findBySQL("select keyname from virtualkey where uid=?", uid);
			while (cursor.moveToNext()) {
				String keyName = cursor.getString(cursor.getColumnIndex(
						"keyname"));
				if (CommonUtils.isNotEmpty(keyName)) {
					nameList.add(keyName);
				}
			}
		} catch (Exception e) {
		} finally {
			// Closing in finally releases the cursor even when reading fails partway.
			if (null != cursor) {
				cursor.close();
			}
		}
		return nameList;
	}

	/**
	 * 更新用户信息对象
	 *
	 * @param user
	 */
	public void updateUser(User user) {
		// updateAll writes the user's fields to every row with the same uid, not to a single
		// primary key.
		user.updateAll("uid=?", user.getUid());
	}

	/**
	 * 根据用户的唯一id来获取对应的数据同步时间
	 *
	 * @param userId
	 * @return
	 */
	public long getAsyncDataTime(String userId) {
		long asyncTime = 0;
		List<User> userResult = DataSupport.where("uid=?", userId).find(User.class);
		// 0 is returned when no user matches, so an unknown uid reads as never synced.
		if (null != userResult && userResult.size() != 0) {
			asyncTime = userResult.get(0).getAsyncTime();
		}
		return asyncTime;
	}

	/**
	 * 更新最后同步时间
	 *
	 * @param userId
	 *            用户id
	 */
	public void updateAsyncDataByUserId(String userId,long asyncDataTime) {
		// The user must already exist, because an empty result makes get(0) throw; the update then
		// targets that row's primary key.
		User user = DataSupport.where("uid=?", userId).find(User.class).get(0);
		user.setAsyncTime(asyncDataTime);
		user.update(user.getId());
	}

	/**
	 * 保存对应的锁的key
	 *
	 * @param key
	 */
	public void saveKey(VirtualKey key) {
		key.save();
	}

	/**
	 * 根据用户账户和keyid来确认是否存在数据库中
	 *
	 * @param uid
	 * @param keyId
	 * @return
	 */
	public boolean isExistCurrentKey(String uid, int keyId) {
		// LitePal where arguments are strings, so keyId is bound as text; for example, 42 becomes
		// "42".
		int result = DataSupport.where("uid=? and keyId=?", uid, String
				.valueOf(keyId)).count(VirtualKey.class);
		return result > 0;
	}

	/**
	 * 根据用户账户和keyid来获取对应的KEY对象
	 *
	 * @param uid
	 * @param keyId
	 * @return
	 */
	public VirtualKey getCurrentKeyByUidAndKeyId(String uid, int keyId) {
		VirtualKey tempKey = null;
		List<VirtualKey> keyList = DataSupport.where("uid=? and keyId=?", uid, String.valueOf(keyId)).find(VirtualKey.class);
		// Returns null when nothing matches, unlike getCurrentKeyByUidAndLockId, which throws
		// instead.
		if (null != keyList && keyList.size() > 0) {
			tempKey = keyList.get(0);
		}
		return tempKey;
	}

	public VirtualKey getCurrentKeyByUidAndLockId(String uid, int lockid) {
		// Expects a key for this lock; an empty result makes get(0) throw.
		return DataSupport.where("uid=? and lockid=?", uid, String.valueOf(lockid)).find(VirtualKey.class).get(0);
	}

	/**
	 * 移除该用户中该锁的消息
	 *
	 * @param uid
	 * @param keyid
	 */
	public void deleteMessageByUidAndKeyId(String uid, int keyid) {
		// Messages store the user id in the operator column, so operator is matched against uid.
		DataSupport.deleteAll(Message.class, "operator=? and keyid=?", uid, String.valueOf(keyid));
	}

	/**
	 * 清空所有的用户数据
	 *
	 * @return
	 */
	public int deleteAllUser() {
		// Removes every user row regardless of uid and returns the number of rows deleted.
		return DataSupport.deleteAll(User.class);
	}

	/**
	 * 通过id来获取VirtualKey的Key
	 *
	 * @param id
	 * @return
	 */
	public VirtualKey getKeyById(int id) {
		// Matches the LitePal primary key id, not keyId; a missing row makes get(0) throw.
		return DataSupport.where("id=?", String.valueOf(id)).find(VirtualKey.class).get(0);
	}

	/**
	 * 根据用户账户来获取对应的所有的锁
	 *
	 * @param uid 
	 * @return
	 */
	public List<VirtualKey> getKeyListByUid(String uid) {
		// Sorts by keyname with SQLite's LOCALIZED collation, which follows the device locale, so
		// names compare in language order rather than by raw character codes.
		return DataSupport.where("uid=?", uid).order("keyname collate localized asc").find(VirtualKey.class);
	}

	public List<VirtualKey> getAllKeyListByUid(String uid) {
		// Uses the same filter as getKeyListByUid but applies no ordering.
		return DataSupport.where("uid = ?", uid).find(VirtualKey.class);
	}

	public List<VirtualKey> getAllKeyList() {
		// Returns the keys of all users, with no uid filter.
		return DataSupport.findAll(VirtualKey.class);
	}

	/**
	 * 根据用户账户来获取所有已分组的锁
	 *
	 * @param uid 
	 * @return 返回该用户所有已分组的锁（groupid>0）
	 */
	public List<VirtualKey> getGroupKeyList(String uid) {
		// A groupid of 0 marks an ungrouped key, so any positive value counts as grouped; this is
		// the complement of getNoGroupKeyList.
		return DataSupport.where("uid=? and groupid>0", uid).find(VirtualKey.class);
	}


	/**
	 * @param uid
	 * @Description 无分组的所有锁
	 */
	public List<VirtualKey> getNoGroupKeyList(String uid) {
		return DataSupport.where("uid=? and groupid=0", uid).find(VirtualKey.class);
	}


	/**
	 * 移除该用户下的所有锁
	 *
	 * @param uid
	 */
	public void deleteAllKeyByUid(String uid) {
		// deleteAll returns the count of removed rows, which is only logged.
		int result = DataSupport.deleteAll(VirtualKey.class, "uid=?", uid);
		LogUtil.d("delete:" + result);
	}

	public void deleteAllKeyByUidAndLockIdNotNull(String uid) {
		// Keeps keys whose lockId is 0, the rows getUnuploadLock returns, and removes only the
		// keys that already carry a nonzero lockId.
		DataSupport.deleteAll(VirtualKey.class, "uid=? and lockId <> 0", uid);
	}

	/**
	 * 获取未曾导入的对象
	 *
	 * @return
	 */
	public List<VirtualKey> getUnuploadLock(String uid) {
		// lockId 0 marks a key that has no lock id assigned yet.
		return DataSupport.where("uid=? and lockId=0", uid).find(VirtualKey.class);
	}

	/**
	 * 保存用户锁的集合
	 *
	 * @param lockList
	 * @return
	 */
	public void saveKeyList(List<VirtualKey> lockList) {
		// saveAll inserts the whole list in one call instead of saving each key separately.
		DataSupport.saveAll(lockList);
	}

	/**
	 * 保存锁的分组对象
	 *
	 * @param keyGroup 锁的分组对象
	 */
	public void saveGroup(KeyGroup keyGroup) {
		keyGroup.save();
	}

	/**
	 * 根据用户的id和用户的组ID来确定组是否存在
	 *
	 * @param uid
	 * @param groupId
	 * @return
	 */
	public boolean isExistCurrentGroupByUidAndGroupId(String uid, int groupId) {
		return DataSupport.where("uid=? and groupid=?", uid, String.valueOf(groupId)).count(KeyGroup.class) > 0;
	}

	/**
	 * 获取对应的分组对象，用户id和分组的id
	 *
	 * @param groupid 分组的id
	 * @param uid
	 */
	public String getKeyGroupNameByGroupIdAndUid(int groupid, String uid) {
		String key = null;
		Cursor cursor = null;
		try {
			// Reads only the first matching row, so any duplicates for the same groupid and uid
			// are ignored.
			cursor = DataSupport.findBySQL("select groupname from keygroup where groupid=? and uid =?",
					String.valueOf(groupid), uid);
			// With no matching group, moveToFirst returns false and getString throws. The catch
			// swallows that, so the method returns null.
			cursor.moveToFirst();
			key = cursor.getString(cursor.getColumnIndex("groupname"));
		} catch (Exception e) {
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		return key;
	}


	/**
	 * 修改分组表中对应分组的 ：名称或Id
	 *
	 * @param keyGroup 对象
	 */
	public void updateKeyGroup(KeyGroup keyGroup) {
		//更新对应分组表数据
		ContentValues values = new ContentValues();
		// All three columns are written by the row's primary key, so this can also change a
		// group's groupid. Keys still pointing at the old groupid are not updated here.
		values.put("groupid", keyGroup.getGroupId());
		values.put("groupname", keyGroup.getGroupName());
		values.put("uid", keyGroup.getUid());
		DataSupport.update(KeyGroup.class, values, keyGroup.getId());
	}

	/**
	 * 根据分组id和用户账户来删除对应的分组
	 *
	 * @param groupId
	 * @param uid
	 */
	public void deleteGroupByGroupIdAndUid(int groupId, String uid) {

		//删除对应分组表数据
		DataSupport.deleteAll(KeyGroup.class, "uid=? and groupid=?", uid, String.valueOf(groupId));

		//对应表数据中，同时删除分组表绑定的数据
		ContentValues values = new ContentValues();
		// Keys of the deleted group get groupid 0, the ungrouped value, so they show up in
		// getNoGroupKeyList instead of pointing at a group that no longer exists.
		values.put("groupid", 0);
		DataSupport.updateAll(VirtualKey.class, values, "uid = ? and groupid = ?", uid, String.valueOf(groupId));
	}


	/**
	 * 获取对应锁的所有密码
	 *
	 * @param operUid
	 * @param lockId
	 * @return
	 */
	public List<KeyboardPwdData> getKeyboardPwdDatas(int operUid, int lockId) {
		// Passcodes are scoped by operatorUid and lock; this overload matches lockid, and the one
		// below matches lockmac.
		return DataSupport.where("operatorUid = ? and lockid = ?", String.valueOf(operUid), String.valueOf(lockId)).find(KeyboardPwdData.class);
	}

	public List<KeyboardPwdData> getKeyboardPwdDatas(int operatorUid, String lockMac) {
		return DataSupport.where("operatorUid = ? and lockmac = ?", String.valueOf(operatorUid), lockMac).find(KeyboardPwdData.class);
	}

	/**
	 * 清除该锁所有密码
	 *
	 * @param operatorUid
	 * @param lockMac
	 */
	public void deleteKeyboardPwdData(int operatorUid, String lockMac) {
		DataSupport.deleteAll(KeyboardPwdData.class, "operatorUid=? and lockmac=?",
				String.valueOf(operatorUid), lockMac);
	}

	public void deleteKeyboardPwdData(int operatorUid, int lockId) {
		DataSupport.deleteAll(KeyboardPwdData.class, "operatorUid = ? and lockid = ?",
				String.valueOf(operatorUid), String.valueOf(lockId));
	}


	/**
	 * 获取当前锁的同步密码信息-指定的operatorUid
	 *
	 * @param operUid
	 * @param lockId
	 * @return
	 */
	public List<ResetEKeyData> getResetEKeyDatas(int operUid, int lockId) {
		return DataSupport.where("operatorUid = ? and lockid = ?", String.valueOf(operUid), String.valueOf(lockId)).find(ResetEKeyData.class);
	}

	/**
	 * 拿到所有的原密码
	 *
	 * @return
	 */
	public List<ResetEKeyData> getAllResetEKeyDatas() {
		return DataSupport.findAll(ResetEKeyData.class);
	}

	/**
	 * 根据条件判断，删除记录
	 *
	 * @param resetEKeyData
	 */
	public void deleteResetEKeyData(ResetEKeyData resetEKeyData) {
		// Deletes by primary key, so the object must have been loaded from or saved to the
		// database to carry a valid id.
		DataSupport.delete(ResetEKeyData.class, resetEKeyData.getId());
	}

	/**
	 * 获取所有的待同步密码信息
	 *
	 * @return
	 */
	public List<ModifyPwdData> getAllPwdDatas() {
		return DataSupport.findAll(ModifyPwdData.class);
	}

	public void deletePwdData(ModifyPwdData modifyPwd) {
		// Removes a single record by its primary key; the overload below removes by operator, lock
		// and type.
		DataSupport.delete(ModifyPwdData.class, modifyPwd.getId());
	}

	public void deletePwdData(int operatorUid, int lockId, int passwordType) {
		// Only records of the given passwordType are removed; for example, type 2 on lock 7 leaves
		// the other types for lock 7 in place.
		DataSupport.deleteAll(ModifyPwdData.class, "operatorUid = ? and lockid = ? and passwordType = ?",
				String.valueOf(operatorUid), String.valueOf(lockId), String.valueOf(passwordType));
	}

	public boolean isExistLock(int operatorUid, int lockId) {
		// The operatorUid value is matched against the uid column of the key table.
		return DataSupport.where("uid = ? and lockid = ?",
				String.valueOf(operatorUid), String.valueOf(lockId)).count(VirtualKey.class) > 0;
	}

	/**
	 * 删除同步当前信息
	 *
	 * @param operatorUid
	 * @param lockId
	 */
	public void deleteResetEKeyData(int operatorUid, int lockId) {
		DataSupport.deleteAll(ResetEKeyData.class, "operatorUid = ? and lockid = ?",
				String.valueOf(operatorUid), String.valueOf(lockId));
	}


	/**
	 * 根据用户id和groupid来获取对应的分组名称
	 */
	public String getGroupNameByGroupIdAndUid(int groupid, String uid) {
		// Unlike getKeyGroupNameByGroupIdAndUid, which returns null when no group matches, this
		// method throws from get(0).
		return DataSupport.where("uid = ? and groupid =?", uid, String.valueOf(groupid)).find(KeyGroup.class).get(0).getGroupName();
	}

	/**
	 * 根据用户ID来获取对应的分组名称集合
	 *
	 * @param uid 
	 * @return
	 */
	public List<String> getGroupNameListByUid(String uid) {
		List<String> resultList = new ArrayList<>();
		Cursor cursor = null;
		try {
			cursor = DataSupport
					.findBySQL("select groupname from keygroup where uid=? order by groupname collate localized asc",
							uid);
			// Names keep the SQL order, ascending by locale collation. An exception stops reading,
			// and the names collected so far are returned.
			while (cursor.moveToNext()) {
				String key = cursor.getString(cursor
						.getColumnIndex("groupname"));
				resultList.add(key);
			}
		} catch (Exception e) {
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		return resultList;
	}

	/**
	 * 根据用户的账户来判断该用户的锁是否全部未分组
	 *
	 * @param uid
	 * @return true 全部未分组 false否
	 */
	public boolean isExistNoGroup(String uid) {
		// True when every key of the user is ungrouped; for example, 3 ungrouped of 3 keys gives
		// true. A user with no keys gives 0 == 0 and also returns true.
		return DataSupport.where("uid=? and groupid=?", uid, "0").count(VirtualKey.class) ==
				DataSupport.where("uid=?", uid).count(VirtualKey.class);
	}

	/**
	 * 根据用户id和组id来判断该组中是否存在锁
	 *
	 * @param uid
	 * @param groupid
	 * @return
	 */
	public int getGroupKeyCount(String uid, int groupid) {
		// Returns the raw count, so 0 means the group holds no keys for this user.
		return DataSupport.where("uid=? and groupid=?", uid, String.valueOf(groupid)).count(VirtualKey.class);
	}

	/**
	 * 获取指定用户的锁的数目
	 *
	 * @param uid[用户账户]
	 * @return
	 */
	public int getKeyCount(String uid) {
		return DataSupport.where("uid=?", uid).count(VirtualKey.class);
	}

	/**
	 * 根据用户主键查询得到用户的名下的所有分组
	 *
	 * @param uid[用户账户]
	 * @return
	 */
	public List<KeyGroup> getGroupListByUid(String uid) {
		// Groups come back sorted by name using the device-locale collation.
		return DataSupport.where("uid=? order by groupName collate localized asc", uid).find(KeyGroup.class);
	}

	/**
	 * 根据用户id和分组id来获取对应的所有的锁对象
	 *
	 * @param uid
	 * @param groupid 分组的id
	 * @return
	 */
	public List<VirtualKey> getKeyListByUidAndGroupId(String uid, int groupid) {
		return DataSupport.where("uid=? and groupid=?", uid, String.valueOf(groupid)).find(VirtualKey.class);
	}

	/**
	 * 移除该用户下所有的分组
	 */
	public void deleteKeyGroupByUid(String uid) {
		// Only group rows are removed; keys keep their current groupid values.
		DataSupport.deleteAll(KeyGroup.class, "uid=?", uid);
	}

	/**
	 * 根据用户id和lockname来获取对应的VirtualKey的集合
	 *
	 * @param uid
	 * @param lockname
	 * @return
	 */
	public List<VirtualKey> getKeyFromUidAndKeyName(String uid, String lockname) {
		// The name is wrapped in % wildcards for a substring match on lockalias; for example,
		// "door" matches "Front door 2". A % or _ inside lockname also acts as a wildcard, and an
		// empty name matches every key whose lockalias is not null.
		return DataSupport.where("uid=? and lockalias like ?", uid, "%" + lockname + "%").find(VirtualKey.class);
	}

	/**
	 * 根据用户id和lockid来获取对应锁的mac地址
	 *
	 * @param uid
	 * @param lockId
	 * @return
	 */
	public String getLockMacByUidAndLockId(String uid, int lockId) {
		// Throws from get(0) when the user has no key for this lock.
		VirtualKey tempKey = DataSupport.where("uid=? and lockid=?", uid, String.valueOf(lockId)).find(VirtualKey.class).get(0);
		return tempKey.getLockMac();
	}


	/**
	 * 获取LockVersion的协议类型
	 *
	 * @param keyId
	 * @return
	 */
	public int getLockVersionByKeyId(String keyId) {
		// keyId is matched across all users. The first key found supplies lockVersionId for the
		// second lookup, and either lookup throws from get(0) when it finds nothing.
		VirtualKey key = DataSupport.where("keyId = ?", keyId).find(VirtualKey.class).get(0);
		LockVersion lockVersion = DataSupport.where("id = ?", String.valueOf(key.getLockVersionId())).find(LockVersion.class).get(0);

		return lockVersion.getProtocolType();
	}

	public int getLockVersionByLockVersionId(int lockVersionId) {
		// Starts at 2, which is kept only when protocolType is 3 and no earlier branch matched.
		int lockType = 2;
		LockVersion lv = DataSupport.where("id=?", String.valueOf(lockVersionId)).find(LockVersion.class).get(0);
		int protocolType = lv.getProtocolType();
		int protocolVersion = lv.getProtocolVersion();
		int scene = lv.getScene();
		lv.getGroupId();
		lv.getOrgId();

		// 根据协议类型、协议版本和场景来判断对应的锁的型号
		if (protocolType == 5 && protocolVersion == 1) {
			lockType = 3;
		} else if (protocolType == 10 && protocolVersion == 1) {
			lockType = 6;
		} else if (protocolType == 5 && protocolVersion == 3 && scene == 7) {
			lockType = 8;
		} else if (protocolType == 11 && protocolVersion == 1) {
			lockType = 7;
		} else if (protocolType == 5 && protocolVersion == 3) {
			lockType = 5;
		} else if (protocolType == 5 && protocolVersion == 4) {
			lockType = 4;
		} else if (protocolType != 3) {
			lockType = 0;
		}
		return lockType;
	}

	public LockVersion getLockVersionByLockVersionId(VirtualKey key) {
		return DataSupport.where("id=?", String.valueOf(key.getLockVersionId())).find(LockVersion.class).get(0);
	}

	/**
	 * 获取虚拟key的集合
	 *
	 * @param lockMac
	 * @param uid
	 * @return
	 */
	public List<VirtualKey> getKeyFromUidAndLockMac(String lockMac, String uid) {
		return DataSupport.where("lockMac=? and uid=?", lockMac, uid).find(VirtualKey.class);
	}

	/**
	 * 判断该用户名下相同名称的锁是否存在（对应用于锁重命名）
	 *
	 * @param uid
	 * @param virtualKey
	 * @param lockname
	 * @return
	 */
	public boolean isExistSameName(String uid, VirtualKey virtualKey, String lockname) {
		// Keys with the same lockMac as virtualKey are excluded, so renaming a lock to its current
		// name is not a conflict; only another lock of this user with that keyname counts.
		return DataSupport.where("uid = ? and lockmac<>? and keyname=?", uid, virtualKey.getLockMac()
				, lockname).count(VirtualKey.class) > 0;
	}

	/**
	 * 根据用户id和lockname与lockMac来获取对应的VirtualKey
	 *
	 * @param uid
	 * @param lockname
	 * @param lockmac
	 * @return
	 */
	public VirtualKey getKeyFromUidAndLocknameOrLockmac(String uid, String lockname,
														String lockmac) {
		VirtualKey tempkey = null;
		// 先根据lockMac来获取对应的锁,如果获取不到就按照lockName来获取
		List<VirtualKey> lockList = DataSupport.where("uid=? and lockMac=? ", uid, lockmac).find(VirtualKey.class);
		// Falls back to lockName only when lockmac is empty and the MAC query found nothing. A
		// non-empty lockmac that matches no row returns null without a name lookup.
		if (TextUtils.isEmpty(lockmac) && (null == lockList || lockList.size() == 0)) {
			if (null != lockname && !"".equals(lockname)) {
				lockList = DataSupport.where("uid=? and lockName=? ", uid, lockname).find(VirtualKey.class);
			}
		}
		if (null == lockList || lockList.size() == 0) {
			tempkey = null;
		} else {
			// When there are duplicates, the first two entries are logged and the first one is
			// still returned.
			if (lockList.size() > 1) {
				LogUtil.w("同个用户出现多把相同的锁", true);

				LogUtil.d(lockList.get(0).getKeyId() + " - " + lockList.get(0).getLockMac() + " - " + lockList
						.get(0).getLockName(), true);
				LogUtil.d(lockList.get(1).getKeyId() + " - " + lockList.get(1).getLockMac() + " - " + lockList
						.get(1).getLockName(), true);
			}
			tempkey = lockList.get(0);
		}

		return tempkey;

	}

	/**
	 * 根据用户id来获取对应的所有key的id集合
	 *
	 * @param uid
	 * @return
	 */
	public List<String> getKeyIdListForUid(String uid) {
		List<String> keyList = new ArrayList<>();
		String sql = "select * from virtualkey where uid=?";
		Cursor cursor = DataSupport.findBySQL(sql, uid);
		while (cursor.moveToNext()) {
			// Each row's keyId column is read as a string; for example, 42 becomes "42".
			keyList.add(cursor.getString(cursor.getColumnIndex("keyId")));
		}
		cursor.close();
		return keyList;
	}

	/**
	 * 根据groupid和用户ID来获取对应的VirtualKey的集合
	 *
	 * @param groupId
	 * @param uid
	 * @return
	 */
	public List<VirtualKey> getCurrentKeyListFromGroupIdAndUid(int groupId, String uid) {
		return DataSupport.where("uid=? and groupid=?", uid, String.valueOf(groupId)).find(VirtualKey.class);
	}

	/**
	 * 根据virtualkey中的lockVersionId来获取对应的LockVersion对象
	 *
	 * @param key
	 * @return
	 */
	public LockVersion getLockTypeByVersionId(VirtualKey key) {
		return DataSupport.where("id=?", String.valueOf(key.getLockVersionId())).find(LockVersion.class).get(0);
	}

	/**
	 * 获取所有的开锁记录的集合
	 *
	 * @return
	 */
	public List<UnlockRecord> getUnlockRecords() {
		return DataSupport.findAll(UnlockRecord.class);
	}


	/**
	 * 获取该用户该锁的操作记录
	 *
	 * @param virtualKey
	 * @return
	 */
	public List<OperateRecord> getOperateRecords(VirtualKey virtualKey) {
		// uid is converted with String.valueOf, and both values are bound as text.
		return DataSupport.where("uid=? and lockId=?", String.valueOf(virtualKey.getUid()) ,String
				.valueOf(virtualKey.getLockId())).find(OperateRecord.class);
	}

	/**
	 * 清除开锁记录（根据ID来确定）
	 *
	 * @param unlock
	 */
	public void deleteUnlockRecord(UnlockRecord unlock) {
		DataSupport.delete(UnlockRecord.class, unlock.getId());
	}

	/**
	 * 清除操作记录（根据ID来确定）
	 * @param operateRecord 
	 */
	public void deleteOperateRecord(OperateRecord operateRecord) {
		int num = DataSupport.delete(OperateRecord.class, operateRecord.getId());
		// num is the count of deleted rows, which is 0 when the id no longer exists.
		LogUtil.d(num + "", true);
	}

	/**
	 * 根据key的id和用户id来清除对应key的数据
	 *
	 * @param uid
	 * @param keyId
	 */
	public void deleteKeyByKeyIdAndUid(String uid, int keyId) {
		DataSupport.deleteAll(VirtualKey.class, "uid=? and keyId=?", uid, String.valueOf(keyId));
	}

	/**
	 * 根据虚拟key的id和用户id来更新对应的数据
	 *
	 * @param key
	 * @param uid
	 */
	public void updateVirtualKeyByKeyIdAndUid(VirtualKey key, String uid) {
		//根据id查询得到virtualKey信息，然后更新信息
		VirtualKey tempKey = DataSupport.where("uid=? and keyId=?", uid, String.valueOf(key.getKeyId())).find(VirtualKey.class).get(0);
		LogUtil.d("tempKey:" + tempKey.toString(), true);
		// The row is found by uid and keyId, then key's values are written onto that row's primary
		// key; the row must exist, or get(0) throws.
		key.update(tempKey.getId());
	}

	/**
	 * 判断是否存在，相同MAC地址的不同keyid的锁
	 *
	 * @param uid
	 * @param lockmac
	 * @param keyid
	 * @return
	 */
	public boolean isExistKeyWithSameLockmacAndDiffKeyid(String uid, String lockmac, int keyid) {
		// True when this user has another key for the same MAC under a different keyId.
		return DataSupport.where("uid=? and lockmac=? and keyId<>?", uid, lockmac, String.valueOf(keyid)).count(VirtualKey.class) > 0;
	}

	/**
	 * 更新这把锁上传服务器后的数据
	 *
	 * @param updateKey
	 * @param uid
	 * @return
	 */
	public void updateKeyByLockIdAndUid(VirtualKey updateKey, String uid) {
		//根据id查询得到virtualKey信息，然后更新信息
		VirtualKey virtualKey = DataSupport.where("uid=? and lockId=?", uid, String.valueOf(updateKey.getLockId())).find(VirtualKey.class).get(0);
		// Matches by lockId, so updateKey must already carry its lockId. The row found supplies
		// the primary key that receives the update.
		updateKey.update(virtualKey.getId());
	}

	/**
	 * 更新virtualKey
	 *
	 * @param virtualKey
	 */
	public void updateKey(VirtualKey virtualKey) {
		int num = virtualKey.update(virtualKey.getId());
		// num is the number of rows updated, which is only logged.
		LogUtil.d("update num:" + num, true);
	}

	public List<BondPwdRepeater> getBondRepeaterWithUidAndLockId(String operatorUid, String lockId) {
		// Both ids arrive as strings and are bound as text.
		return DataSupport.where("operatorUid = ? and lockId = ?", operatorUid, lockId).find(BondPwdRepeater.class);
	}

	public List<BondPwdRepeater> getBondRepeaterWithUidAndLockId(BondPwdRepeater data) {
		return DataSupport.where("operatorUid = ? and lockId = ?", data.getOperatorUid(), data.getLockId()).find(BondPwdRepeater.class);
	}

	public List<BondPwdRepeater> getAllBondRepeaterWithUid(String operatorUid) {
		return DataSupport.where("operatorUid = ?", operatorUid).find(BondPwdRepeater.class);
	}

	public int clearBondRepeaterWithUidAndLockId(BondPwdRepeater data) {
		// Returns the number of rows removed for that operator and lock.
		return DataSupport.deleteAll(BondPwdRepeater.class, "operatorUid=? and lockId=?", data.getOperatorUid(), data.getLockId());
	}

	/**
	 * 根据虚拟key的ID来更新对应的数据
	 *
	 * @param key
	 */
	public void updateKeyName(VirtualKey key) {
		key.update(key.getId());
	}

	/**
	 * 根据虚拟key的ID来更新对应的组id
	 *
	 * @param key
	 * @return
	 */
	public void updateKeyGroupId(VirtualKey key) {
		ContentValues values = new ContentValues();
		// Only groupid is written, leaving the key's other columns untouched, and a value of 0 is
		// stored as given.
		values.put("groupid", key.getGroupId());
		DataSupport.update(VirtualKey.class, values, key.getId());
	}

	/**
	 * 根据组Id来更新对应的分组信息
	 *
	 * @param keyGroup
	 */
	public void updateGroupInfo(KeyGroup keyGroup) {
		ContentValues values = new ContentValues();
		values.put("groupid", keyGroup.getGroupId());
		values.put("groupname", keyGroup.getGroupName());
		// Rows are matched by groupid alone, so the rows of every uid sharing that groupid get the
		// same name.
		DataSupport.updateAll(KeyGroup.class, values, "groupid = ?", String.valueOf(keyGroup.getGroupId()));
	}

	/**
	 * 通过新加的锁mac地址来判断锁是否存在，存在就返回，没有就返回空
	 *
	 * @param lockMac
	 * @param uid
	 * @return
	 */
	@Deprecated
	public VirtualKey getKeyIfExistLockMac(String lockMac, String uid) {
		VirtualKey key;
		List<VirtualKey> keyList = DataSupport.where("lockmac=? and uid=?", lockMac, uid).find(VirtualKey.class);
		if (keyList.size() == 0) {
			key = null;
		} else {
			key = keyList.get(0);
		}
		return key;
	}

	/**
	 * 判断Virtualkey中是否存在当前key
	 */
	public boolean isExistCurrentKeyForLockMacAndUid(String lockmac, String uid) {
		return DataSupport.where("lockmac=? and uid=?", lockmac, uid).count(VirtualKey.class) > 0;
	}

	public boolean isExistCurrentKeyForKeyIdAndUid(int keyid, String uid) {
		return DataSupport.where("keyid=? and uid=?", String.valueOf(keyid), uid).count(VirtualKey.class) > 0;
	}

	/**
	 * 保存开锁的key
	 *
	 * @param unLock
	 */
	public void saveUnLockKey(UnlockRecord unLock) {
		unLock.save();
	}

	/**
	 * 删除所有解锁记录
	 */
	public void deleteUnLockRecordListByUid() {
		// No filter is applied, so the unlock records of all users are removed.
		DataSupport.deleteAll(UnlockRecord.class);
	}

	/**
	 * @param message
	 */
	public void saveMessage(Message message) {
		message.save();
	}

	/**
	 * 删除该用户的所有消息
	 */
	public void clearMessage(String uid) {
		DataSupport.deleteAll(Message.class, "operator=?", uid);
	}

	/**
	 * 用户Id获取对应的数据库中的集合
	 *
	 * @param uid 
	 * @return 所有keyId对应的消息集合
	 */
	public List<Message> getMessageListFromUid(String uid) {
		// Sorted newest first, by date descending.
		return DataSupport.where("operator=?", uid).order("date desc").find(Message.class);
	}

	public long getMessageTime(String uid) {
		// Takes the date of the newest message; a user with no messages makes get(0) throw.
		return DBService.getInstance(mContext).getMessageListFromUid(uid).get(0).getDate();
	}

	/**
	 * 根据用户id来获取对应用户的消息
	 *
	 * @param operator
	 * @return
	 */
	public List<Message> getMessageByUid(String operator) {
		return DataSupport.where("operator=?", operator).find(Message.class);

	}

	public int getUnReadMessageCount(String operator) {
		// Unread messages are those whose readed column holds 0.
		return DataSupport.where("operator=? and readed=?", operator, "0").count(Message.class);
	}

	public boolean isExistCurrentMessage(String uid, int messageId) {
		return DataSupport.where("operator=? and messageid=?", uid, String.valueOf(messageId)).
				count(Message.class) > 0;
	}

	public boolean isExistMessageByUid(String uid) {
		return DataSupport.where("operator=?", uid).count(Message.class) > 0;
	}

	/**
	 * 根据uid和keyid来获取对应的keyid的最新一条消息
	 *
	 * @param keyid
	 * @return
	 */
	public Message getCurrentMessageByUidAndKeyId(String operator, int keyid) {
		// Returns the newest message for the key and throws from get(0) when there is none.
		return DataSupport.where("operator=? and keyid=?", operator, String.valueOf(keyid)).
				order("date desc").find(Message.class).get(0);
	}

	public void updateisRead(Message mes) {
		ContentValues values = new ContentValues();
		// Only the readed column is written, matched by primary key.
		values.put("readed", mes.isReaded());
		DataSupport.update(Message.class, values, mes.getId());
	}

	public List<Message> getMessageByKeyIdAndUid(String operator, int keyId) {
		return DataSupport.where("operator=? and keyid=?", operator, String.valueOf(keyId))
				.order("date desc").find(Message.class);
	}

	public void removeMessageByKeyIdAndUid(String operator, int keyId) {
		DataSupport.deleteAll(Message.class, "operator=? and keyId=?", operator
				, String.valueOf(keyId));
	}

	public void updateMessageInfo(Message message, String operator) {
		// A fresh Message holds the copied fields, so operator comes from the argument rather than
		// from message. updateAll then writes them to every row matching operator and messageId.
		Message item = new Message();
		item.setKeyId(message.getKeyId());
		item.setOperator(operator);
		item.setMessageId(message.getMessageId());
		item.setStartdate(message.getStartdate());
		item.setContent(message.getContent());
		item.setEnddate(message.getEnddate());
		item.setLockname(message.getLockname());
		item.setLockmac(message.getLockmac());
		item.setDate(message.getDate());
		item.setReaded(message.isReaded());
		item.setBattery(message.getBattery());
		item.setTitle(message.getTitle());
		item.setType(message.getType());
		item.updateAll("operator=? and messageId=?", operator, String.valueOf(message
				.getMessageId()));
	}

	public List<Message> getMessageItemFromKeyIdAndUidByTime(String operator, int keyId) {
		// Runs the same query and order as getMessageByKeyIdAndUid.
		return DataSupport.where("operator=? and keyid=?", operator, String.valueOf(keyId)).order("date desc").find(Message.class);
	}

	/**
	 * 获取对应用户的所有的  锁(多把锁)所有的信息keyid
	 *
	 * @param uid
	 * @return
	 */
	public List<Integer> getKeyIdByUid(String uid) {
		List<Integer> temp = new ArrayList<>();
		Cursor cursor = null;
		try {
			// Reads keyid from the message table with one entry per message, so a key with three
			// messages appears three times.
			cursor = DataSupport
					.findBySQL("select keyid from message where operator=?",
							uid);
			while (cursor.moveToNext()) {
				temp.add(cursor.getInt(cursor.getColumnIndex("keyid")));
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return temp;
	}

	public void saveLockOperator(KeyOperator lo) {
		lo.save();
	}

}

package com.quavatec.android.client.model;

import com.ttlock.bl.sdk.util.GsonUtil;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * A LitePal row and the lock version the server and the lock SDK exchange as JSON
 * (protocolType, protocolVersion, scene, groupId, orgId). Keys refer to it by its row id.
 */
public class LockVersion extends DataSupport implements Serializable {
    private int protocolType;
    private int protocolVersion;
    private int scene;
    private int groupId;
    private int orgId;

    public int getProtocolType() {
        return protocolType;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public int getScene() {
        return scene;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getOrgId() {
        return orgId;
    }

    /**
     * The JSON form that the lock SDK takes.
     */
    public String getLockVersionJson() {
        return GsonUtil.toJson(this);
    }

    /**
     * The row id of an equal version, saving the version first when no such row exists yet.
     */
    public static int getId(LockVersion lockVersion) {
        List<LockVersion> stored = DataSupport.where("protocolType = ? and protocolVersion = ? and scene = ? and groupId = ? and orgId = ?",
                String.valueOf(lockVersion.protocolType), String.valueOf(lockVersion.protocolVersion),
                String.valueOf(lockVersion.scene), String.valueOf(lockVersion.groupId),
                String.valueOf(lockVersion.orgId)).find(LockVersion.class);
        if (stored.size() > 0) {
            return (int) stored.get(0).getBaseObjId();
        }
        lockVersion.save();
        return (int) lockVersion.getBaseObjId();
    }
}

/*
 * Holds a custom IM message payload: a type, a scene and a member-count data object. fromJson
 * fills it from a JSON object and toJson writes it back out.
 */
package net.melvelin.mall.utils.nimUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.tencent.mm.opensdk.utils.Log;

public class CustomAttachment implements MsgAttachment {

    private DataBean data;
    private String scene;
    private String type;


    CustomAttachment(String type) {
        this.type = type;
    }

    /**
     * Overwrites the type set in the constructor, so a JSON object without "type" leaves it null,
     * and a missing "data" leaves data null. A null argument changes nothing.
     */
    public void fromJson(JSONObject data) {
        if (data != null) {
            Log.e("mira", "获得数据: " + data);
            this.data = data.getObject("data", DataBean.class);
            this.type = data.getString("type");
            this.scene = data.getString("scene");
        }
    }


    @Override
    public String toJson(boolean b) {
        // fastjson serializes through the public getters, producing data, scene and type keys; the
        // boolean argument is ignored.
        return JSON.toJSONString(this);
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Bound from the "data" object by field name: memberCount and memberCountText.
     */
    public static class DataBean {

        private int memberCount;
        private String memberCountText;


        public int getMemberCount() {
            return memberCount;
        }

        public void setMemberCount(int memberCount) {
            this.memberCount = memberCount;
        }

        public String getMemberCountText() {
            return memberCountText;
        }

        public void setMemberCountText(String memberCountText) {
            this.memberCountText = memberCountText;
        }
    }
}

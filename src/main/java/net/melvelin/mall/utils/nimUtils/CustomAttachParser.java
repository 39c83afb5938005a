package net.melvelin.mall.utils.nimUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * This turns custom message JSON into attachments. It returns null when the JSON cannot be parsed
 * or has no "type", because the switch on a null string throws and the catch logs it.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            String type = object.getString("type");
            switch (type) {
                case CustomAttachmentType.LINK:
                    // The link attachment is built from the object and then also passes through
                    // fromJson below.
                    attachment = new LinkAttachment(object);
                    break;
                case CustomAttachmentType.MEMBER_CHANGE:
                    attachment = new CustomAttachment(type);
                    break;
                default:
                    attachment = new CustomAttachment(type);
                    break;
            }
            if (attachment != null) {
                attachment.fromJson(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return attachment;
    }

    /**
     * The inverse of parse: it serializes the payload back to a JSON string.
     */
    public static String packData(JSONObject data) {
        return data.toJSONString();
    }
}

/*
 * Type strings that custom attachments carry in their JSON "type" field.
 */
package net.melvelin.mall.utils.nimUtils;

public interface CustomAttachmentType {
    //扫描加群消息
    String MEMBER_CHANGE = "member_change";
    //图文消息
    String LINK = "text_image_group";

}

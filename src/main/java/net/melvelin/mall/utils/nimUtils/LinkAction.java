/*
 * Input-panel action that, when clicked, sends the current session a custom message. The message
 * carries a link attachment filled with a fixed sample title, description, message id and cover
 * image.
 */
package net.melvelin.mall.utils.nimUtils;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import net.melvelin.mall.R;

public class LinkAction extends BaseAction {


    public LinkAction() {
        super(R.drawable.nim_emoji_icon, R.string.input_panel_textimg);
    }

    @Override
    public void onClick() {
        LinkAttachment linkAtt = new LinkAttachment();
        linkAtt.setTitle("测试标题");
        linkAtt.setDescribe("家具满1000元减100元再返100元现金券！点击查看详情！");
        linkAtt.setMessageId("164400");
        linkAtt.setCover("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=709321752,2684167500&fm=26&gp=0.jpg");
        //图文消息
        IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), "图文链接：" + linkAtt.getTitle(), linkAtt);
        // The message built above uses a fixed prefix plus the title as its text content.
        sendMessage(message);
    }
}

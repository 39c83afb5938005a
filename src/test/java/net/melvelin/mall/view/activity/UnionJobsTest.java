/*
 * Covers the shop-union and service-provider screens end to end: creating, joining, approving and
 * leaving unions, choosing union coupons, and a company's application that a provider account
 * reviews. Each test signs in explicitly, because one of them switches between two accounts.
 * Screens are reached either by starting an activity or through push, which simulates an opened
 * notification by broadcasting the push SDK's notification-opened action with a type. After each
 * screen action the tests check the stored backend rows through record, which matches a field by
 * its string form.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.melvelin.mall.Host;
import net.melvelin.mall.JobTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** K1 shop unions, K2 union detail, K3 union coupons, K4 my service provider, K5 merchant applications. */
public class UnionJobsTest extends JobTest {

    /**
     * Returns the first row whose field, in string form, equals value, or null if no row matches.
     * An absent collection, or a row that lacks the field, throws instead.
     */
    private JsonObject record(String collection, String field, String value) {
        for (JsonElement e : backend.records().getAsJsonArray(collection)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user opens a push notification of the type given. */
    private Host push(String type) {
        // Sends the push SDK's notification-opened broadcast within this app's package. Its extras
        // map holds only the notification type, as JSON.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra(MessageReceiver.EXTRA_EXTRA_MAP, "{\"type\":\"" + type + "\"}"));
        return host.settle();
    }

    private Host openUnions() {
        // Opens the union list with its title extra and waits until the fixture union the tests
        // start from is listed.
        return host.start(new Intent(RuntimeEnvironment.getApplication(), ShopUnionActivity.class)
                .putExtra("title", "门店联盟")).waitFor(() -> host.texts().contains("人民路商圈联盟"));
    }

    @Test
    public void createAUnionAndApplyToJoinOneByItsNumber() {
        signIn("13800000001");
        // The "apply handled" notification must land on the union list.
        push("shop_union_apply_handle").waitFor(() -> host.current() instanceof ShopUnionActivity && host.texts().contains("人民路商圈联盟"));

        // An unknown union number must produce the "union doesn't exist, check the number" toast,
        // which the test waits for.
        host.click("txt_shop_union_join").clickText("输入联盟号").type("edit_code", "999999").click("txt_confirm");
        host.waitFor(() -> "联盟不存在，请检查联盟号".equals(host.toast()));
        // A valid number adds that union to the list as under review. The stored application
        // (bindId 11) has status 0 and the signed-in company's chainId 1.
        host.click("txt_shop_union_join").clickText("输入联盟号").type("edit_code", "100005").click("txt_confirm");
        host.waitFor(() -> host.texts().contains("建设路商圈联盟") && host.texts().contains("审核中"));
        assertEquals(0, record("eventVendors", "bindId", "11").get("status").getAsInt());
        assertEquals("1", record("eventVendors", "bindId", "11").get("chainId").getAsString());

        // Creating a union uploads a cover picked from a file, and the cover view must be shown
        // before the form is filled in.
        host.click("txt_shop_union_create").click("rl_add").pick(new File("stubs/backend/photo.png"));
        host.waitFor(() -> host.view("img_cover").isShown());
        // new char[51] is 51 NUL characters, which the replace turns into 51 copies of one
        // character. The field keeps only 50 and shows the 50-character limit toast.
        host.type("et_intro", new String(new char[51]).replace('\0', '店'));
        assertEquals("超过50字最大字数限制", host.toast());
        assertEquals(50, ((EditText) host.view("et_intro")).length());
        // Submitting the filled form returns to the list with the new union. It is stored with
        // chainId 1, maxJoin 8 from et_max_num, and a cover URL under the backend's base URL.
        host.type("et_name", "新华路联盟").type("et_max_num", "8").type("et_intro", "新华路门店互相推荐").click("btn_submit");
        host.waitFor(() -> host.current() instanceof ShopUnionActivity && host.texts().contains("新华路联盟"));
        JsonObject created = record("events", "title", "新华路联盟");
        assertEquals("1", created.get("chainId").getAsString());
        assertEquals(8, created.get("maxJoin").getAsInt());
        assertTrue(created.get("cover").getAsString().startsWith(backend.getBaseUrl()));
    }

    @Test
    public void theOwnerApprovesAnApplicantAndAMemberLeaves() {
        signIn("13800000001");
        // As creator of this fixture union, the manager sees an applicant company in the union's
        // detail.
        openUnions().clickText("人民路商圈联盟").waitFor(() -> host.texts().contains("示例五金有限公司"));
        // Agreeing sets the application (bindId 8) to status 1 and adds shop 6 to union 4's
        // shopIds. parseString("6") gives the number 6, and JsonArray.contains compares with
        // equals, so a stored string "6" would not match.
        host.clickText("同意").click("btn_confirm");
        host.waitFor(() -> record("eventVendors", "bindId", "8").get("status").getAsInt() == 1);
        assertTrue(record("events", "eventId", "4").getAsJsonArray("shopIds").contains(JsonParser.parseString("6")));
        // The creator's attempt to leave is refused with the "creator can't leave the union"
        // toast.
        host.click("txt_exit").click("btn_confirm").waitFor(() -> "创建者不能退出联盟".equals(host.toast()));

        host.click("img_back").waitFor(() -> host.current() instanceof ShopUnionActivity);
        // In a union the company only belongs to, the detail offers leaving but shows no union
        // settings.
        host.clickText("解放路商圈联盟").waitFor(() -> host.texts().contains("退出联盟"));
        assertFalse(host.texts().contains("联盟设置"));
        // Leaving takes the union off the list and deletes the membership row with bindId 5.
        host.click("txt_exit").click("btn_confirm");
        host.waitFor(() -> host.current() instanceof ShopUnionActivity && !host.texts().contains("解放路商圈联盟"));
        assertEquals(null, record("eventVendors", "bindId", "5"));
    }

    @Test
    public void unionCouponsAreChosenFromTheCompanysCouponsAndDeleted() {
        // records().add replaces the coupons collection with two coupons, one of company 1 and one
        // of company 3. Their expireTime of 1893456000000 ms is 2030-01-01 UTC, the date checked
        // below.
        backend.records().add("coupons", JsonParser.parseString("[{\"couponId\":1,\"chainId\":\"1\",\"name\":\"满100减20\",\"amount\":\"20\",\"expireTime\":\"1893456000000\",\"offline\":0},"
                + "{\"couponId\":2,\"chainId\":\"3\",\"name\":\"他人的券\",\"amount\":\"5\",\"expireTime\":\"1893456000000\",\"offline\":0}]"));
        signIn("13800000001");
        openUnions().clickText("人民路商圈联盟").waitFor(() -> host.texts().contains("联盟卡券"));
        host.clickText("联盟卡券").waitFor(() -> host.current() instanceof ShopUnionResourceListActivity);
        // The picker lists only the signed-in company's coupons, so the other company's coupon
        // must be absent.
        host.click("img_right").clickText("从卡券列表选择").waitFor(() -> host.texts().contains("满100减20"));
        assertFalse(host.texts().contains("他人的券"));
        // Using the coupon returns to the resource list, where the coupon shows its expiry date.
        host.click("txt_coupon_use");
        host.waitFor(() -> host.current() instanceof ShopUnionResourceListActivity && host.texts().contains("有效期至：2030-01-01"));

        // Deleting the coupon empties eventResources, the collection where the chosen coupon was
        // stored.
        host.click("txt_coupon_delete").waitFor(() -> !host.texts().contains("满100减20"));
        assertEquals(0, backend.records().getAsJsonArray("eventResources").size());
    }

    @Test
    public void aCompanyAppliesToAServiceProviderThatReviewsIt() {
        signIn("13800000001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), UnionManageActivity.class).putExtra("title", "我的服务商"))
                .waitFor(() -> host.texts().contains("申请加入"));
        // Searches providers by a name fragment and applies to the match. The screen then shows
        // that the application is awaiting review.
        host.click("btn_add").type("edit_search", "城西").waitFor(() -> host.texts().contains("城西服务商"));
        host.click("txt_union_add").click("btn_confirm");
        host.waitFor(() -> host.current() instanceof UnionManageActivity && host.texts().contains("已申请加入城西服务商联盟，等待审核中"));

        // Closes every screen before signing in as the provider account.
        host.finishAll();
        signIn("13800000005");
        // The join-alert push opens the provider's list of applicant companies, and the
        // applicant's detail shows the company's phone number.
        push("union_join_apply_alert").waitFor(() -> host.current() instanceof ChainListActivity && host.texts().contains("示例商贸有限公司"));
        host.clickText("示例商贸有限公司").waitFor(() -> host.texts().contains("13800000001"));
        // Refusing without a reason is rejected with a "please fill in the rejection reason"
        // toast. Accepting then shows the contract button and sets the stored link for chainId 1
        // to status 1.
        host.click("btn_refuse").click("txt_confirm").waitFor(() -> "请填写驳回原因".equals(host.toast()));
        host.click("btn_accept").waitFor(() -> host.view("btn_contract").isShown());
        assertEquals(1, record("unionChains", "chainId", "1").get("status").getAsInt());

        // Back as the company, the "handled" push opens its provider screen with the guide, and
        // the guide opens in a web view.
        host.finishAll();
        signIn("13800000001");
        push("union_join_apply_handle").waitFor(() -> host.current() instanceof UnionManageActivity && host.texts().contains("服务商入驻指南"));
        host.clickText("服务商入驻指南").waitFor(() -> host.current() instanceof WebviewActivity);
    }
}

/*
 * Drives the app's sales-team, revenue and staff screens end to end under Robolectric as one
 * manager, then checks both what the screens show and what the backend stored. Each test chains
 * calls on host: it starts a screen, taps views by id or text, types, and waits for a condition.
 * It reads a toast right after the action that raises it. The record helper scans
 * backend.records(), so assertions can inspect the stored rows that a screen action changed. JUnit
 * runs the sign-in before every test, so each test starts as that manager.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.melvelin.mall.JobTest;
import net.melvelin.mall.api.RetrofitClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** I1 sales team, I2 revenue and withdrawals, J1 staff, J2 binding staff to a shop. */
@Config(qualifiers = "h1600dp")
public class TeamJobsTest extends JobTest {

    /**
     * Runs before each test, so every test in this class acts as the same manager account.
     */
    @Before
    public void signInTheManager() {
        signIn("13800000001");
    }

    /**
     * Returns the first row of the named collection whose field, read as a string, equals value.
     * It returns null when no row matches or the collection is empty. Numbers match by their text,
     * so a stored bindId of 2 matches "2". A row that lacks the field, or a collection that is
     * absent, makes the loop throw instead of skipping it.
     */
    private JsonObject record(String collection, String field, String value) {
        for (JsonElement e : backend.records().getAsJsonArray(collection)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void salesTeamApprovesAnApplicantAndAddsAMemberWithTheSmsCode() {
        // Opens the sales team from the main screen and waits until the flagship shop, its
        // applicant, the "pending review" label and a count of "1 person" are all shown.
        host.launch().waitFor(() -> host.current() instanceof MainActivity).clickText("销售团队")
                .waitFor(() -> host.texts().containsAll(Arrays.asList("示例旗舰店", "赵强", "待审核", "1人")));

        // Tapping the applicant's phone number opens the review screen for that application.
        host.clickText("13900000002").waitFor(() -> host.current() instanceof SaleExamineActivity);
        host.click("btn_confirm").clickText("确定");
        // The toast is read right after the dialog is confirmed, and it must say the operation
        // succeeded.
        assertEquals("操作成功", host.toast());
        // Approval returns to the team list, where the count rises from 1 to 2, and the stored
        // application (bindId 2) gets status 2.
        host.waitFor(() -> host.current() instanceof SaleManageActivity && host.texts().contains("2人"));
        assertEquals(2, record("shopSales", "bindId", "2").get("status").getAsInt());

        // The first submit uses a wrong SMS code, so 000000 must be rejected with the
        // "verification code wrong" toast before the real code is tried.
        host.click("txt_add").type("edit_sale_name", "钱多").type("edit_sale_contact", "13900000009").click("mBtnSmsCode")
                .type("edit_sale_code", "000000").click("mBtnSubmit");
        assertEquals("验证码错误", host.toast());
        // backend.sentCode gives the code that the mBtnSmsCode tap sent to that phone, so the
        // second submit passes and the new member appears in the list.
        host.type("edit_sale_code", backend.sentCode("13900000009")).click("mBtnSubmit")
                .waitFor(() -> host.current() instanceof SaleManageActivity && host.texts().contains("13900000009"));
        // The new member is stored under shop 1, the shop that was chosen when the list opened.
        assertEquals("1", record("shopSales", "phoneNum", "13900000009").get("shopId").getAsString());

        // Switching to the second shop must list only that shop's team, so the member just added
        // to the first shop disappears.
        host.click("tv_change_shop").clickText("示例二店").waitFor(() -> host.texts().contains("孙丽"));
        assertFalse(host.texts().contains("钱多"));
        // Closing the team screen and reopening it from the main screen must show the second
        // shop's team again, so the chosen shop is kept between visits.
        host.current().finish();
        host.settle().clickText("销售团队").waitFor(() -> host.current() instanceof SaleManageActivity && host.texts().contains("孙丽"));
    }

    @Test
    public void aRefusedApplicantIsShownRefusedAndCannotBeHandledAgain() {
        // Starts the team screen directly, skipping the main screen, with shop 1, its name and an
        // isMore of 2 as extras.
        host.start(new Intent(RuntimeEnvironment.getApplication(), SaleManageActivity.class)
                .putExtra("shopId", 1).putExtra("shopName", "示例旗舰店").putExtra("isMore", 2))
                .waitFor(() -> host.texts().contains("赵强"));
        // Refusing the application in its review screen returns to the list, which shows the "not
        // passed" label.
        host.clickText("13900000002").click("btn_refuse").clickText("确定")
                .waitFor(() -> host.current() instanceof SaleManageActivity && host.texts().contains("未通过"));

        // Calls the same API directly with 2 and 1. The backend must answer "this application has
        // already been handled", so a refused application can't be approved afterwards.
        assertEquals("该申请已处理", RetrofitClient.getService().getHandleSale(2, 1).blockingFirst().getErrorMsg());
        // After the refusal the stored application holds status 3, where approval in the test
        // above gives 2.
        assertEquals(3, record("shopSales", "bindId", "2").get("status").getAsInt());
    }

    @Test
    public void revenueShowsTotalsFromTheCommissionsAndWithdrawalsAndOpensTheOrder() {
        // Opens income from the "mine" tab and waits for the totals and an order's product name,
        // which are built from the fixture commissions and withdrawals.
        host.launch().waitFor(() -> host.current() instanceof MainActivity).click("rb_main_mine").click("img_mine_income")
                .waitFor(() -> host.texts().containsAll(Arrays.asList("10.00", "35.00", "25.00", "80.00", "保温杯")));
        // Reads the adapter directly: it must hold three log rows, and the second must have the
        // amount 15.00.
        SaleCommissionActivity screen = (SaleCommissionActivity) host.current();
        assertEquals(3, screen.mAdapter.getData().size());
        assertEquals("15.00", screen.mAdapter.getData().get(1).getLog().getAmount());

        // Tapping the order link opens the order's detail, whose texts include 10001. The intent
        // must carry log_id 1; a value of -1 would mean the extra was absent.
        host.click("txt_order_check").waitFor(() -> host.current() instanceof OrderDetailActivity && host.texts().stream().anyMatch(text -> text.contains("10001")));
        assertEquals(1, host.current().getIntent().getIntExtra("log_id", -1));

        // Back on the income screen, the title's right-hand action opens the withdrawal records.
        // They list a 20.00 entry that is still processing and a 10.00 entry.
        host.current().finish();
        host.settle().click("txt_right").waitFor(() -> host.texts().containsAll(Arrays.asList("提现记录", "20.00", "处理中", "10.00")));
    }

    @Test
    public void staffIsAddedWithARoleGivenAnotherRoleAndDeleted() {
        // Starts the staff list directly and waits for the existing staff member from the
        // fixtures.
        host.start(new Intent(RuntimeEnvironment.getApplication(), ShopStaffManageActivity.class)).waitFor(() -> host.texts().contains("刘洋"));

        // Picks the finance role in the role chooser and confirms it with the title's right-hand
        // action before filling in the form.
        host.click("txt_staff_add").click("txt_staff_role").waitFor(() -> host.texts().contains("财务")).clickText("财务").click("txt_right");
        // The code is read from the backend after the tap that sends it, so the submit passes on
        // the first try.
        host.type("edit_staff_name", "新员工").type("edit_staff_contact", "13900000010").click("mBtnSmsCode")
                .type("edit_staff_code", backend.sentCode("13900000010")).click("mBtnSubmit");
        assertEquals("添加成功", host.toast());
        host.waitFor(() -> host.current() instanceof ShopStaffManageActivity && host.texts().contains("新员工"));

        // The existing member's detail lists two roles, clerk and finance.
        host.clickText("刘洋").waitFor(() -> host.texts().contains("店员,财务"));
        host.click("img_contact");
        // The contact icon must produce a dial intent, and the intent returned by host.external()
        // must carry a tel: URI with the member's phone number.
        assertEquals("tel:13800000004", host.external().getDataString());
        // Changing the role to shop manager replaces both earlier roles, so the stored roleIds
        // becomes just "1".
        host.click("txt_staff_role_edit").waitFor(() -> host.texts().contains("店长")).clickText("店长").click("txt_right");
        assertEquals("修改角色成功", host.toast());
        host.waitFor(() -> host.current() instanceof ShopStaffDetailActivity && host.texts().contains("店长"));
        assertEquals("1", record("managerBinds", "managerId", "4").get("roleIds").getAsString());

        // Deleting from the detail screen returns to the list without the member and removes its
        // managerBinds row, so record gives null.
        host.click("btn_submit").clickText("确定");
        assertEquals("删除成功", host.toast());
        host.waitFor(() -> host.current() instanceof ShopStaffManageActivity && !host.texts().contains("刘洋"));
        assertEquals(null, record("managerBinds", "managerId", "4"));
    }

    @Test
    public void staffIsBoundToTheChosenShopAndUnbound() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), ShopStaffManageActivity.class)).waitFor(() -> host.texts().contains("刘洋"));
        // Choosing the flagship shop opens its binding screen, which lists the staff already bound
        // there.
        host.click("txt_staff_bind").clickText("示例旗舰店").waitFor(() -> host.current() instanceof ShopUserManageActivity && host.texts().contains("张伟"));

        // This mBtnSubmit tap brings up the staff picker. The picker shows the unbound member with
        // their roles, and leaves out the user already bound to the shop.
        host.click("mBtnSubmit").waitFor(() -> host.texts().contains("店员,财务"));
        assertFalse(host.texts().contains("张伟"));
        // Submitting with nobody picked must show the "please choose staff!" toast.
        host.click("mBtnSubmit");
        assertEquals("请选择员工！", host.toast());
        // Binds the member with only the finance role, which the shop's binding row stores as
        // roleIds "3".
        host.clickText("刘洋").clickText("财务").click("mBtnSubmit");
        assertEquals("添加成功！", host.toast());
        host.waitFor(() -> host.current() instanceof ShopUserManageActivity && host.texts().contains("刘洋"));
        assertEquals("3", record("shopManagers", "managerId", "4").get("roleIds").getAsString());

        // After confirming the delete, one earlier bound user is gone, while the newly bound
        // member stays in the list.
        host.click("txt_user_delete").clickText("确定");
        assertEquals("删除成功", host.toast());
        host.waitFor(() -> !host.texts().contains("王明"));
        assertTrue(host.texts().contains("刘洋"));
    }
}

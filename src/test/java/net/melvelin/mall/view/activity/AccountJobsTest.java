/*
 * Each test signs in with the seeded phone and opens the main screen through the launcher, then
 * works the account screens through Host by view ids and shown texts. Tests check toasts, screen
 * texts and the backend's JSON records. Some tests edit those records before or during the run to
 * set the state the app will load. Each step waits on a condition, because replies arrive on other
 * threads.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;

import net.melvelin.mall.JobTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A4 switch company, A5 company info, A6 profile, A8 settings, A9 about and update, A10 operation guide. */
public class AccountJobsTest extends JobTest {

    /**
     * Relative path, resolved against the working directory; every pick in this class uploads this
     * file.
     */
    private static final File PHOTO = new File("stubs/backend/photo.png");

    /**
     * Gson returns the element inside the tree that records() returned, not a copy, so addProperty
     * or remove on the result changes that tree.
     */
    private JsonObject record(String collection, int index) {
        return backend.records().getAsJsonArray(collection).get(index).getAsJsonObject();
    }

    /**
     * signIn runs before launch, so the launcher finds a stored session and goes on to the main
     * screen instead of login.
     */
    private void openHome() {
        signIn("13800000001");
        host.launch().waitFor(() -> host.current() instanceof MainActivity && host.texts().contains("切换企业"));
    }

    @Test
    public void switchingCompanyReloadsHomeWithThatCompanysData() {
        openHome();
        host.clickText("切换企业").waitFor(() -> host.texts().contains("示例餐饮有限公司"));
        assertEquals(View.VISIBLE, host.view("txt_right").getVisibility());

        host.clickText("示例餐饮有限公司").waitFor(() -> host.current() instanceof MainActivity);
        assertEquals("切换成功", host.toast());
        host.waitFor(() -> host.texts().contains("门店经营") && host.texts().contains("0.00") && !host.texts().contains("200.50"));
        // The backend record has to show the switch, not just the screen.
        assertEquals("5", record("managers", 0).get("chainId").getAsString());

        // this company may not add companies, and the list marks it as the current one
        host.clickText("切换企业").waitFor(() -> host.texts().contains("当前企业"));
        // The right-hand entry is now INVISIBLE, where it was VISIBLE for the first company, and
        // the company appears once, not twice.
        assertEquals(View.INVISIBLE, ((ChainChooseActivity) host.current()).tvRight.getVisibility());
        assertEquals(1, host.texts().stream().filter("示例餐饮有限公司"::equals).count());
    }

    @Test
    public void addedCompanyKeepsItsLicenceForCompanyInfo() {
        openHome();
        host.clickText("切换企业").waitFor(() -> host.texts().contains("添加")).click("txt_right")
                .waitFor(() -> host.current() instanceof CompanyAuthActivity);
        host.type("edit_company_name", "新开分公司").type("edit_legal_name", "王明").type("edit_legal_no", "110101199001011234")
                .click("img_cert").pick(PHOTO);
        CompanyAuthActivity auth = (CompanyAuthActivity) host.current();
        // Waits for the first upload to finish before the next pick. pick answers the last
        // external intent, so img_store has to be clicked first.
        host.waitFor(() -> !auth.imgCertUrl.isEmpty());
        host.click("img_store").pick(PHOTO).waitFor(() -> !auth.imgStoreUrl.isEmpty());
        // The new company is appended at the old size. For example, with 3 seeded chains it is
        // chains[3].
        int seeded = backend.records().getAsJsonArray("chains").size();
        host.click("img_protocol").click("mBtnSubmit").waitFor(() -> backend.records().getAsJsonArray("chains").size() == seeded + 1);

        assertEquals(auth.imgCertUrl, record("chains", seeded).get("certImage").getAsString());
        assertEquals(auth.imgStoreUrl, record("chains", seeded).get("avatar").getAsString());
        host.start(new Intent(RuntimeEnvironment.getApplication(), CompanyInfoActivity.class))
                .waitFor(() -> host.texts().contains("新开分公司"));
    }

    @Test
    public void editedProfileShowsOnTheMineTab() {
        // An empty avatar makes the first save stop at the avatar check before the nickname check.
        record("managers", 0).addProperty("managerAvatar", "");
        openHome();
        host.click("rb_main_mine").clickText("王店长").waitFor(() -> host.current() instanceof PersonalInfoActivity);

        host.click("txt_right");
        assertEquals("请上传头像", host.toast());
        host.click("txt_edit_header").pick(PHOTO).type("edit_nick", "").click("txt_right");
        assertEquals("请填写昵称", host.toast());

        host.type("edit_nick", "小王").click("txt_right").waitFor(() -> "提交成功".equals(host.toast()));
        assertTrue(record("managers", 0).get("managerAvatar").getAsString().contains("/files/"));
        // Calls the activity directly; the following waitFor steps until Host removes the finished
        // activity and resumes MainActivity.
        host.current().onBackPressed();
        host.waitFor(() -> host.current() instanceof MainActivity && host.texts().contains("小王"));
    }

    /** The rows of the settings form: switches first by title order, the text fields as they show. */
    private void changeForm(boolean flipSwitch, String text) {
        RecyclerView groups = host.view("recyclerView");
        host.waitFor(() -> groups.getAdapter().getItemCount() > 0);
        for (View view : host.current().getWindow().getDecorView().getTouchables()) {
            if (flipSwitch && view instanceof SwitchButton) {
                ((SwitchButton) view).toggle(false);
                // Clearing the flag makes only the first switch flip.
                flipSwitch = false;
            }
        }
        EditText field = null;
        for (View view : host.current().getWindow().getDecorView().getFocusables(View.FOCUS_DOWN)) {
            if (field == null && view instanceof EditText && view.isShown()) {
                field = (EditText) view;
            }
        }
        field.setText(text);
        host.click("txt_right");
    }

    @Test
    public void companySettingsAreStoredAndShownAgain() {
        openHome();
        host.clickText("企业设置").waitFor(() -> host.texts().contains("自动确认天数"));
        changeForm(true, "10");
        assertEquals("更新配置成功", host.toast());
        host.waitFor(() -> host.current() instanceof MainActivity);

        host.clickText("企业设置").waitFor(() -> host.texts().contains("10"));
        assertTrue(((SwitchButton) host.view("switch_button")).isChecked());
        // Saved settings must carry no field whose text includes "manager".
        assertFalse(backend.records().getAsJsonArray("configs").toString().contains("manager"));
    }

    @Test
    public void productAndUnionSettingsAreKeptApartPerItem() {
        openHome();
        Intent product = new Intent(RuntimeEnvironment.getApplication(), ConfigActivity.class).putExtra("intentType", 1).putExtra("item_id", 7);
        host.start(product).waitFor(() -> host.texts().contains("佣金比例(%)"));
        changeForm(false, "15");
        host.waitFor(() -> host.current() instanceof MainActivity);
        host.start(product.putExtra("item_id", 8)).waitFor(() -> host.texts().contains("10"));
        host.current().finish();

        host.start(new Intent(RuntimeEnvironment.getApplication(), ConfigActivity.class).putExtra("intentType", 3).putExtra("item_id", 7))
                .waitFor(() -> host.texts().contains("联盟成员共享客户"));
        changeForm(false, "仅限本店");
        host.waitFor(() -> host.current() instanceof MainActivity);
        // The union setting saved for item 7 must leave item 7's product setting at 15.
        host.start(product.putExtra("item_id", 7)).waitFor(() -> host.texts().contains("15"));
        assertTrue(backend.records().getAsJsonArray("configs").toString().contains("仅限本店"));
    }

    @Test
    public void aboutChecksForUpdatesAndDownloadsTheNewPackage() {
        openHome();
        host.click("rb_main_mine").clickText("关于").click("txt_check");
        host.waitFor(() -> "已是最新版本！".equals(host.toast()));

        // With this versionCode in appRelease, the same check answers with the new-version dialog
        // instead of the up-to-date toast.
        backend.records().getAsJsonObject("appRelease").addProperty("versionCode", 421);
        // Lets the app request package installs, so the finished download can be handed on as an
        // intent with the package-archive MIME type.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        host.click("txt_check").waitFor(() -> host.texts().contains("发现新版本")).click("btn_commit_dialog");
        host.waitFor(() -> host.external() != null && host.external().getType() != null);
        assertEquals("application/vnd.android.package-archive", host.external().getType());
    }

    @Test
    public void guideStepsFollowTheCompanysRecordsInOrder() {
        record("chains", 0).remove("inviteUnionId");
        // asList is a view backed by the array, so removeIf removes the company's shops from the
        // records. With no union and no shop, the guide starts at step 1.
        backend.records().getAsJsonArray("shops").asList().removeIf(shop -> shop.getAsJsonObject().get("chainId").getAsString().equals("1"));
        openHome();
        host.click("rb_main_mine").clickText("操作说明").waitFor(() -> host.texts().contains("加入联盟"));

        host.clickText("创建店铺");
        assertEquals("请先完成第1步", host.toast());
        host.clickText("加入联盟").waitFor(() -> host.current() instanceof UnionSearchActivity);
        host.current().finish();

        // the company joins a union, opens a shop, sells a product and has a salesman; the profile lacks the WeChat id
        record("chains", 0).addProperty("inviteUnionId", "1");
        // One record owned by chain "1" in each collection. A collection missing from the sample
        // data is created first.
        for (String collection : new String[]{"shops", "shopProducts", "shopSales"}) {
            JsonObject owned = new JsonObject();
            owned.addProperty("chainId", "1");
            if (!backend.records().has(collection)) {
                backend.records().add(collection, new JsonArray());
            }
            backend.records().getAsJsonArray(collection).add(owned);
        }
        record("managers", 0).addProperty("wechatNum", "");
        // Waits until the guide is back on top after the finish, then settles so it reloads from
        // the changed records.
        host.waitFor(() -> host.current() instanceof OperationGuideActivity).settle();
        ((RecyclerView) host.view("recycleView")).scrollToPosition(4);
        host.settle().clickText("完善资料").waitFor(() -> host.current() instanceof PersonalInfoActivity);
    }
}

/*
 * Drives the launch and the phone-and-SMS-code login screens through the shared host, and checks
 * the results against the backend. Each test either starts the app cold with host.launch, or first
 * seeds a session with signIn or a stored token and then launches. It then asserts which activity
 * is current, what the latest toast says, or what was stored in preferences. The two helpers run
 * the enterprise picker and the code request in the order the login form expects: enterprise
 * first, then phone and code.
 */
package net.melvelin.mall.view.activity;

import android.widget.Button;

import com.common.base.BaseApplication;
import com.common.utils.PreferencesUtils;

import net.melvelin.mall.JobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A1 launch and routing, A2 log in with phone and SMS code. */
public class LaunchLoginTest extends JobTest {

    private void chooseEnterprise() {
        // The click on the enterprise happens only once the picker's texts contain it, so a list
        // that has not yet loaded cannot swallow the click.
        host.click("tv_firm").waitFor(() -> host.texts().contains("示例企业")).clickText("示例企业");
    }

    private void askForCode(String phone) {
        // Returns only once the backend holds a code for this phone, so callers can read it with
        // backend.sentCode straight after.
        host.type("mEdtMobile", phone).click("mBtnSmsCode").waitFor(() -> backend.sentCode(phone) != null);
    }

    @Test
    public void launchWithoutSessionShowsLoginWithItsAgreement() {
        host.launch();
        assertTrue(host.current() instanceof LoginActivity);

        // the link works once the zone's agreement address has come
        host.waitFor(() -> host.current() instanceof AboutAgreeActivity || !host.view("mBtnProtocol1").performClick());
        // The agreement screen gets its address in the webUrl extra, and here that address must be
        // about:blank.
        assertEquals("about:blank", host.current().getIntent().getStringExtra("webUrl"));
    }

    @Test
    public void launchRoutesBySessionAndCompanyStatus() {
        // Phone 13800000001 routes to MainActivity and 13800000002 to CompanyAuthActivity, so the
        // route depends on the account behind the session, not only on having one.
        signIn("13800000001");
        host.launch().waitFor(() -> host.current() instanceof MainActivity);

        signIn("13800000002");
        host.launch().waitFor(() -> host.current() instanceof CompanyAuthActivity);
    }

    @Test
    public void launchWithEndedSessionReturnsToLogin() {
        // A stored token the backend does not accept must send launch back to LoginActivity.
        PreferencesUtils.putString(BaseApplication.getInstance(), "token", "ended");
        host.launch().waitFor(() -> host.current() instanceof LoginActivity);
    }

    @Test
    public void loginWithTheSentCodeReachesTheMainTabs() {
        host.launch();
        chooseEnterprise();
        askForCode("13800000001");
        host.type("mEdtSmsCode", backend.sentCode("13800000001"));
        // The login button enables only once a valid phone and a code are both filled in.
        assertTrue(((Button) host.view("mBtnLogin")).isEnabled());

        host.click("mBtnLogin").waitFor(() -> host.current() instanceof MainActivity);
        // A successful login stores the company status under chainStatus, and this account's
        // status is 3.
        assertEquals("3", PreferencesUtils.getString(BaseApplication.getInstance(), "chainStatus"));
    }

    @Test
    public void wrongCodeIsRefused() {
        host.launch();
        chooseEnterprise();
        askForCode("13800000001");
        // Picks whichever of the two six-digit codes differs from the sent one, so the attempt is
        // wrong whatever code was sent.
        String wrong = backend.sentCode("13800000001").equals("000000") ? "111111" : "000000";
        host.type("mEdtSmsCode", wrong).click("mBtnLogin").waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void phoneThatIsNotElevenDigitsGetsNoCodeAndNoLogin() {
        host.launch();
        chooseEnterprise();
        // Ten digits, one short of eleven, so the code request is refused with a toast and no code
        // is sent.
        host.type("mEdtMobile", "1380000000").click("mBtnSmsCode");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        // Even with a code typed in, the button stays disabled because the phone is still invalid.
        host.type("mEdtSmsCode", "123456");
        assertFalse(((Button) host.view("mBtnLogin")).isEnabled());
    }

    @Test
    public void firmFlavourNeedsAnEnterprise() {
        host.launch();
        // No enterprise is chosen here, unlike the other login tests, so the login is refused and
        // the screen stays on LoginActivity.
        askForCode("13800000001");
        host.type("mEdtSmsCode", backend.sentCode("13800000001")).click("mBtnLogin");

        assertEquals("请选择企业", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof LoginActivity);
    }
}

/*
 * Checks SdkConfig's role accessors. Before a role is set they report no role and give
 * SdkConfig.EMPTY, and once a RoleInfo is assigned each getter returns its own field.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.agent.UserAgent;

import com.niuen.sdklib.open.NiuEnGameInfo;
import com.niuen.sdklib.sdk.util.ActivityHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkConfigTest {
    private SdkConfig config;

    @Before
    public void startGame() {
        ActivityHelper.setGlobalApplicationContext(RuntimeEnvironment.getApplication());
        // Resetting the static instance gives each test a new config. ActivityHelper's context is
        // set first, for code that reads it.
        SdkConfig.instance = null;
        config = SdkConfig.getInstance();
        config.setGameInfo(new NiuEnGameInfo());
    }

    @Test
    public void roleGettersReadTheRole() {
        assertFalse(config.hasRoleInfo());
        assertEquals(SdkConfig.EMPTY, config.getRoleName());
        assertEquals(SdkConfig.EMPTY, config.getRoleServerId());

        RoleInfo role = new RoleInfo();
        role.serverId = "s1";
        role.roleId = "r9";
        role.roleName = "hero";
        role.roleLevel = "30";
        role.userName = "u";
        role.extra = "x";
        // roleInfo is assigned directly, not through a setter, so the getters must read the field
        // each time they are called.
        config.roleInfo = role;

        assertTrue(config.hasRoleInfo());
        assertEquals("s1", config.getRoleServerId());
        assertEquals("r9", config.getRoleId());
        assertEquals("hero", config.getRoleName());
        assertEquals("30", config.getRoleLevel());
        assertEquals("u", config.getRoleUserName());
        assertEquals("x", config.getRoleExtra());
        // getUserAgent runs with a role present, and the test fails only if it throws.
        UserAgent.getUserAgent();
    }
}

/*
 * Checks that a new EnvironmentManager starts on production, that selecting a known name switches
 * to it and returns true, and that an unknown name returns false and leaves the current
 * environment as it was.
 */
package app.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EnvironmentManagerTest {
    @Test
    public void aKnownNameSelectsItsEnvironmentAndAnUnknownOneKeepsTheCurrent() {
        EnvironmentManager manager = new EnvironmentManager();
        assertTrue(manager.isProductionEnvironment());

        assertTrue(manager.selectEnvironment("Integration"));
        assertEquals(Environment.Integration.getValue(), manager.getCurrentEnvironment());
        assertFalse(manager.isProductionEnvironment());

        assertFalse(manager.selectEnvironment("Staging"));
        assertEquals(Environment.Integration.getValue(), manager.getCurrentEnvironment());
        // The names come back in this fixed order.
        assertEquals(java.util.Arrays.asList("Production", "Integration", "Development"), manager.getEnvironmentNames());
    }
}

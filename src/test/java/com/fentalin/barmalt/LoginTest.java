package com.fentalin.barmalt;

import com.fentalin.barmalt.activity.MainActivity;
import com.fentalin.barmalt.fragment.PriceQuoteAgentFragment;
import com.fentalin.barmalt.util.Singleton;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestCase {

    @Test
    public void agentLogsInAndReachesPriceQuote() {
        MainActivity main = loginAs(AGENT, AGENT_PASSWORD);
        assertEquals("2", Singleton.getInstance().getValue(main, "usertypecode"));
        assertFalse(Singleton.getInstance().getValue(main, "logintoken").isEmpty());
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof PriceQuoteAgentFragment);
        assertTrue(main.getSupportActionBar().getTitle().toString().contains("Quote"));
    }
}

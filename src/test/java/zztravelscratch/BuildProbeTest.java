package zztravelscratch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class BuildProbeTest {
    @Test
    public void probe() throws Exception {
        com.facebook.drawee.backends.pipeline.Fresco.initialize(org.robolectric.RuntimeEnvironment.getApplication());
        server.Backend b = server.Backend.start(new java.io.File("src/test/resources/travel/tools"));
        org.robolectric.Robolectric.buildActivity(com.dalmelor.silknets.travel.activity.ToolsActivity.class, new android.content.Intent().putExtra("tripId", "t1")).setup();
        rx.schedulers.Schedulers.newThread();
        assertEquals(35, android.os.Build.VERSION.SDK_INT);
    }
}

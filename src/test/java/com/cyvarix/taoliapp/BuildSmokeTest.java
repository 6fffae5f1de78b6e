package com.cyvarix.taoliapp;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildSmokeTest {
  @Test
  public void appNameResolves() {
    assertEquals("Taoli Chinese", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    assertEquals(0x7f13005a, R.string.app_name);
  }
}

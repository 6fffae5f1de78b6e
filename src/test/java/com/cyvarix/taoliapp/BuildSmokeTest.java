package com.cyvarix.taoliapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import com.cyvarix.taoliapp.databinding.ItemDialogHskBottomContentBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build links the app's resources with aapt and keeps the given resource numbers. */
@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
  @Test
  public void bindingInflatesLinkedLayoutWithPinnedIds() {
    Application app = RuntimeEnvironment.getApplication();
    app.setTheme(R.style.IxrotorTheme);
    ItemDialogHskBottomContentBinding b = ItemDialogHskBottomContentBinding.inflate(LayoutInflater.from(app));
    assertSame(b.hskBottomContentTv, b.getRoot().findViewById(R.id.hskBottomContentTv));
    // numbers given by the first commit's R classes
    assertEquals(2131363278, R.id.hskBottomContentTv);
    assertEquals(0x7f0d022d, R.layout.item_dialog_hsk_bottom_content);
    assertEquals(0x7f13005a, R.string.app_name);
    // module R classes made by aapt share the one id space
    assertEquals(R.id.hskBottomContentTv, com.teldara.practise.R.id.hskBottomContentTv);
  }
}

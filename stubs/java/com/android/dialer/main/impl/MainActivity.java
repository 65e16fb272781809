// Stand-in for the AOSP Dialer's com.android.dialer.main.impl.MainActivity: no artifact serves the
// AOSP Dialer. The dialer's main screen; the ads open it with ACTION_DIAL and a tel: number, and
// here it only shows that number. Its four fields are injected by Hilt_MainActivity.
package com.android.dialer.main.impl;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import app.data.repository.UserRepository;

import com.pelsarix.rallatro.utils.data.logic.UserActionEventsSender;
import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils;
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils;

import javax.inject.Inject;

public class MainActivity extends Hilt_MainActivity {
  @Inject UserActionEventsSender userActionEventsLogic;

  @Inject UserRepository userRepository;

  @Inject PermissionsUtils permissionsUtils;

  @Inject BaseForegroundServiceUtils baseForegroundServiceUtils;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView numberView = new TextView(this);
    numberView.setGravity(Gravity.CENTER);
    numberView.setTextSize(32);
    Uri data = getIntent().getData();
    if (data != null && "tel".equals(data.getScheme())) {
      numberView.setText(data.getSchemeSpecificPart());
    }
    setContentView(numberView);
  }
}

package com.dralavo.elektroservice.web_rtc.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON (compile placeholder, to be written)
public class VideoStreamActivity extends AppCompatActivity {
}

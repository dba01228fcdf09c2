package com.meldetra.fengshui;

import android.app.Activity;

public class Liqi extends Activity {
}

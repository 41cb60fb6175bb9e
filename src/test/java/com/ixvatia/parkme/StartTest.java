package com.ixvatia.parkme;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixvatia.parkme.ui.main.MainActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {
  @Test public void signInOpensMainScreen() {
    Intent main = signIn("13800138000");
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    start(MainActivity.class, main);
  }
}

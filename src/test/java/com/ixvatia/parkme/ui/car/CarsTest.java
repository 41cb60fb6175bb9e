/*
 * Tests My cars, the plate keyboard and adding a car. myCarsWith signs a user in, adds each plate
 * through the first screen's TeslaService and starts a second screen so its list shows them. row
 * reads a list child directly, tap clicks a view and idles the main looper, and press finds a key
 * by its label on the keyboard shown and sends a touch down and up at the key's centre. The tests
 * change cars through the screens and read them back with getMyCarList to check what the server
 * stored.
 */
package com.ixvatia.parkme.ui.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvatia.parkme.AppTestBase;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.ui.main.MainActivity;
import com.ixvatia.tesla.bean.Car;
import com.ixvatia.widget.CarPlateKeyboardView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class CarsTest extends AppTestBase {

  /** Signs a new user in, gives the user these cars through the app's own TeslaService and opens My cars. */
  private MyCarsActivity myCarsWith(String... plates) {
    signIn("13900000001");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCarsActivity.class);
    MyCarsActivity first = start(MyCarsActivity.class, intent);
    // The first screen is used only for its teslaService and session. It started before the cars
    // existed, so a second screen is started to list them.
    for (String plate : plates) first.teslaService.addMyCar(first.session.getToken(), plate, 0, 1);
    MyCarsActivity cars = start(MyCarsActivity.class, intent);
    // With no plates the wait ends as soon as the list has zero children.
    waitFor(() -> ((ListView) cars.findViewById(android.R.id.list)).getChildCount() == plates.length);
    return cars;
  }

  static View row(Activity activity, int position) {
    // There is no wait here: callers must make sure the row is laid out, or getChildAt gives null.
    return ((ListView) activity.findViewById(android.R.id.list)).getChildAt(position);
  }

  static void tap(View view) {
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Presses the key with this label on the keyboard the view shows now, as a finger would. */
  static void press(CarPlateKeyboardView keyboard, String label) {
    for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
      if (!label.equals(String.valueOf(key.label))) continue;
      // Key coordinates are relative to the area inside the padding, so the padding is added. For
      // example, a key at x 10 with width 40 and left padding 4 is pressed at 4 + 10 + 20 = 34.
      float x = keyboard.getPaddingLeft() + key.x + key.width / 2f, y = keyboard.getPaddingTop() + key.y + key.height / 2f;
      long now = SystemClock.uptimeMillis();
      keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
      // The up event comes 50 ms after the down event, so the touch reads as a plain tap.
      keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
      shadowOf(Looper.getMainLooper()).idle();
      return;
    }
    // This is reached only when no key on the current keyboard carries the label, for example a
    // letter while the province keyboard shows.
    throw new AssertionError("no key " + label + " on the keyboard shown");
  }

  @Test public void setDefaultCarMovesMenuPlate() {
    MyCarsActivity cars = myCarsWith("京A12345", "京N8P8F8");
    // MainActivity is set up and then paused, so its menu plate can be checked after resume picks
    // up the new default.
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
        new Intent(cars, MainActivity.class)).setup();
    TextView menuPlate = main.get().getSupportFragmentManager().findFragmentById(R.id.menuFragment).getView()
        .findViewById(R.id.tvCarPlate);
    main.pause();

    // The first car added is the default: its plate ends with the carDefault suffix and its more
    // button is hidden.
    assertTrue(((TextView) row(cars, 0).findViewById(R.id.tvCarPlate)).getText().toString().endsWith(cars.getString(R.string.carDefault)));
    assertEquals(View.INVISIBLE, row(cars, 0).findViewById(R.id.ibMore).getVisibility());
    tap(row(cars, 1).findViewById(R.id.ibMore));
    assertEquals(View.VISIBLE, row(cars, 1).findViewById(R.id.llOprPanel).getVisibility());
    tap(row(cars, 1).findViewById(R.id.flSetDefault));
    // Setting the default runs asynchronously, so the test waits until the session's user info
    // holds a carCode.
    waitFor(() -> cars.session.getUserInfo().carCode != null);

    assertEquals("京N8P8F8", cars.session.getUserInfo().carCode);
    assertEquals("京N8P8F8" + cars.getString(R.string.carDefault),
        ((TextView) row(cars, 1).findViewById(R.id.tvCarPlate)).getText().toString());
    assertEquals("京A12345", ((TextView) row(cars, 0).findViewById(R.id.tvCarPlate)).getText().toString());
    // On resume the menu shows the plate that was just made default.
    main.resume();
    assertEquals("京N8P8F8", menuPlate.getText().toString());
    assertEquals(View.VISIBLE, menuPlate.getVisibility());
  }

  @Test public void deleteCarRemovesRow() {
    MyCarsActivity cars = myCarsWith("京A12345", "京N8P8F8");
    tap(row(cars, 1).findViewById(R.id.ibMore));
    tap(row(cars, 1).findViewById(R.id.flDelete));
    waitFor(() -> ((ListView) cars.findViewById(android.R.id.list)).getChildCount() == 1);

    // The server's list is read back through TeslaService, so the deletion is checked where it is
    // stored.
    List<Car> left = cars.teslaService.getMyCarList(cars.session.getToken()).response;
    assertEquals(1, left.size());
    assertEquals("京A12345", left.get(0).carCode);
  }

  @Test public void addCarThroughPlateKeyboard() {
    MyCarsActivity cars = myCarsWith();
    tap(cars, R.id.btnTitleRight);
    // The add screen is started for a result; its intent is kept so the result can be handed back
    // below.
    Intent addIntent = shadowOf(cars).getNextStartedActivityForResult().intent;
    AddNewCarActivity add = start(AddNewCarActivity.class, addIntent);
    CarPlateKeyboardView keyboard = add.findViewById(R.id.keyboardview);
    tap(add, R.id.etCarPlate);
    assertEquals(View.VISIBLE, keyboard.getVisibility());
    // Seven keys, province first, make a full seven-character plate.
    for (String key : new String[] {"京", "A", "1", "2", "3", "4", "5"}) press(keyboard, key);
    tap(add, R.id.rbSmall);
    assertTrue(add.findViewById(R.id.btnOk).isEnabled());
    tap(add, R.id.btnOk);
    waitFor(add::isFinishing);

    Car car = shadowOf(add).getResultIntent().getParcelableExtra(AddNewCarActivity.EXTRA_CAR);
    assertEquals("京A12345", car.carCode);
    assertEquals(1, car.carType);
    // The first car added becomes the user's default, so the session's carCode is set and the
    // stored car has isDefault 1.
    assertEquals("京A12345", add.session.getUserInfo().carCode);
    shadowOf(cars).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, ((ListView) cars.findViewById(android.R.id.list)).getAdapter().getCount());
    Car stored = cars.teslaService.getMyCarList(cars.session.getToken()).response.get(0);
    assertEquals(car.id, stored.id);
    assertEquals(1, stored.isDefault);
  }

  @Test public void plateKeyboardTypesProvinceFirstAndSevenCharactersAreNeeded() {
    myCarsWith();
    AddNewCarActivity add = start(AddNewCarActivity.class, AddNewCarActivity.createDefaultCarIntent(null, false));
    CarPlateKeyboardView keyboard = add.findViewById(R.id.keyboardview);
    TextView plate = add.findViewById(R.id.etCarPlate);
    tap(add, R.id.etCarPlate);
    press(keyboard, "沪");
    press(keyboard, "B");
    press(keyboard, "⌫");
    press(keyboard, "⌫");
    press(keyboard, "京"); // 删空后回到省份键盘
    for (String key : new String[] {"A", "1", "2", "3", "4"}) press(keyboard, key);
    // Only six characters are typed, one short of the seven required, so OK is refused with
    // inputCorrectCarPlate.
    assertEquals("京A1234", plate.getText().toString());
    tap(add, R.id.rbBig);
    tap(add, R.id.btnOk);
    assertEquals(add.getString(R.string.inputCorrectCarPlate), ShadowToast.getTextOfLatestToast());
    assertFalse(add.isFinishing());
    // Pressing back while the keyboard is open hides the keyboard instead of finishing the screen.
    add.onBackPressed();
    assertEquals(View.GONE, keyboard.getVisibility());
    assertFalse(add.isFinishing());
  }
}

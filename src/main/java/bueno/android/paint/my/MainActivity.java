package bueno.android.paint.my;

/**
 * The screen that the splash opens.
 */
public class MainActivity extends BaseActivity {
}

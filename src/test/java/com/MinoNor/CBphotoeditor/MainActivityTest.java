package com.MinoNor.CBphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.MinoNor.CBphotoeditor.Activities.EditActivity;
import com.MinoNor.CBphotoeditor.Activities.IntroActivity;
import com.MinoNor.CBphotoeditor.Activities.MainActivity;
import com.MinoNor.CBphotoeditor.Utils.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private MainActivity openAfterIntro() {
        Util.setPref(app, MainActivity.INTRO_SHOWN, true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent pick(MainActivity main) {
        main.findViewById(R.id.btn_pick).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        return pick;
    }

    @Test
    public void firstOpenShowsIntroWhoseLastPageStartsMainActivity() {
        // Nothing in this test sets the intro flag, so the screen starts the intro and finishes
        // itself.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intro = shadowOf(first).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        assertTrue(first.isFinishing());

        IntroActivity host = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        ViewPager pager = host.findViewById(R.id.intro_pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, pager.getChildAt(0).findViewById(R.id.start_button).getVisibility());
        // Idling after the page change lets the pager create the fragment for the last page.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();

        // The tag follows the android:switcher:<pager id>:<position> form that
        // FragmentPagerAdapter gives its fragments, so this finds page 3 by its position.
        View last = host.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.intro_pager + ":3").getView();
        assertEquals("Frames", ((TextView) last.findViewById(R.id.mainText)).getText().toString());
        View start = last.findViewById(R.id.start_button);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    @Test
    public void pickedPhotoOpensTheEditor() {
        MainActivity main = openAfterIntro();
        Intent pick = pick(main);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // receiveResult looks up the request code under which the pick intent was started and
        // delivers the result to onActivityResult with it.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(photo, edit.getData());
    }

    @Test
    public void cancelledPickOpensNothing() {
        MainActivity main = openAfterIntro();
        // A cancelled pick carries no data intent, and nothing is started.
        shadowOf(main).receiveResult(pick(main), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}

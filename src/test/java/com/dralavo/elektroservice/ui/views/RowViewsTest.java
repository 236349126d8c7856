package com.dralavo.elektroservice.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dralavo.elektroservice.AppDriver;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.interfaces.OnClickViewListener;
import com.dralavo.elektroservice.model.Program;
import com.dralavo.elektroservice.model.api.Notification;
import com.dralavo.elektroservice.model.api.Service;
import com.dralavo.elektroservice.ui.adapter.RatesAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.solovyev.android.views.llm.DividerItemDecoration;
import org.solovyev.android.views.llm.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RowViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> clicks = new ArrayList<>();
    private final OnClickViewListener recorder = (view, position) -> clicks.add(view.getId() + "@" + position);

    /**
     * Puts the row in a window as a list would: ButterKnife re-arms its click debounce through
     * View.post, which a detached view never runs.
     */
    private <T extends View> T attached(T row) throws ReflectiveOperationException {
        AppDriver.newProcess();
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(row);
        return row;
    }

    /** Taps the view and lets ButterKnife's debounce re-arm, so the next tap is not dropped. */
    private void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void programRowRedrawsItsMarkOnTheSelectionTapAndReportsEachTarget() throws Exception {
        Program program = new Program();
        program.setInitial(true);
        program.setInitialCategory("Antivirus");
        ProgramsView row = attached(new ProgramsView(context));
        row.setData(program);
        row.setPosition(4);
        // Toggles the program the way ProgramListFragment does, without notifying any adapter.
        row.setClickListener((view, position) -> {
            recorder.onClickListener(view, position);
            if (view.getId() == R.id.view_program_selected_image)
                program.setSelected(!program.isSelected());
        });
        View mark = row.findViewById(R.id.view_program_selected_image);
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_program_select_all_text).getVisibility());

        tap(row, R.id.view_program_selected_image);
        assertTrue(mark.isSelected());
        tap(row, R.id.view_program_selected_image);
        assertFalse(mark.isSelected());
        tap(row, R.id.view_program_select_all_text);
        tap(row, R.id.view_program_foreground_layout);
        assertEquals(Arrays.asList(R.id.view_program_selected_image + "@4", R.id.view_program_selected_image + "@4",
                R.id.view_program_select_all_text + "@4", R.id.view_program_foreground_layout + "@4"), clicks);

        // A later row of the same category shows neither header nor select-all label.
        program.setInitial(false);
        program.setInitialCategory("");
        row.setData(program);
        assertEquals(View.GONE, row.findViewById(R.id.view_program_select_all_text).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.view_program_category_text).getVisibility());
    }

    @Test
    public void tariffRowShowsTheSelectionItIsBoundWithAndReportsARowTap() throws Exception {
        Service service = new Service();
        service.setSelected(true);
        RatesView row = attached(new RatesView(context));
        row.setData(service);
        row.setPosition(1);
        row.setClickListener(recorder);
        assertTrue(row.findViewById(R.id.view_rates_selected_image).isSelected());

        tap(row, R.id.view_rates_layout);
        assertEquals(Arrays.asList(R.id.view_rates_layout + "@1"), clicks);
        service.setSelected(false);
        row.setData(service);
        assertFalse(row.findViewById(R.id.view_rates_selected_image).isSelected());
    }

    @Test
    public void notificationRowAndItsDeleteImageReportDistinctIds() throws Exception {
        NotificationView row = attached(new NotificationView(context));
        row.setData(new Notification());
        row.setPosition(2);
        row.setClickListener(recorder);

        tap(row, R.id.view_notification_layout);
        tap(row, R.id.view_notification_delete_image);
        assertEquals(Arrays.asList(R.id.view_notification_layout + "@2", R.id.view_notification_delete_image + "@2"), clicks);
    }

    @Test
    public void replacementLayoutManagerAndDividerLayOutOneRowPerTariff() {
        RecyclerView list = new RecyclerView(context);
        // The set-up of BuyServiceFragment.initRecycler.
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        list.addItemDecoration(new DividerItemDecoration(context, null));
        RatesAdapter adapter = new RatesAdapter();
        List<Service> services = Arrays.asList(new Service(), new Service(), new Service());
        services.get(1).setSelected(true);
        adapter.setData(services);
        list.setAdapter(adapter);

        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1600, MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);

        assertEquals(3, list.getChildCount());
        assertTrue(list.getChildAt(1).findViewById(R.id.view_rates_selected_image).isSelected());
        assertFalse(list.getChildAt(2).findViewById(R.id.view_rates_selected_image).isSelected());
        assertTrue(list.getChildAt(1).getTop() > list.getChildAt(0).getTop());
    }
}

package com.brivano.fieldcontrol;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivano.fieldcontrol.activity.ChooseMultDateDialogActivity;
import com.brivano.fieldcontrol.activity.InfoPublishActivity;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.view.MonthPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 17 of issue 10: the screens that nothing in the app starts are declared in the manifest and
 * work when started with the intent their code reads: InfoPublishActivity publishes info on a job to
 * the server; ChooseMultDateDialogActivity picks a date range.
 */
public class UnstartedScreensTest extends AppTest {

    @Test
    public void infoPublishSendsInfoToServer() throws IOException {
        String jobId = createJob();
        loginAs("13800000001");
        InfoPublishActivity publish = start(InfoPublishActivity.class, declared(InfoPublishActivity.class)
                .putExtra("work_id", jobId));
        publish.findViewById(R.id.btn_publish).performClick();
        assertEquals("至少选择一张照片", toast());

        pickPhoto(publish);
        ((EditText) publish.findViewById(R.id.et_problem)).setText("现场围栏已补齐");
        publish.findViewById(R.id.btn_publish).performClick();
        waitFor(() -> "发布成功！".equals(toast()));
        assertEquals(4100, shadowOf(publish).getResultCode());
        // the server filed the info on the job: it now counts as checked
        assertEquals("ycc", call("GET", "dlJobTemplate/queryDetailById?jobId=" + jobId, null).getString("isWz"));

        ShadowToast.reset(); // a job the server does not know is refused with its message
        InfoPublishActivity other = start(InfoPublishActivity.class, declared(InfoPublishActivity.class)
                .putExtra("work_id", "999"));
        pickPhoto(other);
        other.findViewById(R.id.btn_publish).performClick();
        waitFor(() -> toast() != null);
        assertEquals("作业不存在", toast());
    }

    @Test
    public void chooseMultDatePicksRange() {
        launch();
        ChooseMultDateDialogActivity dialog = start(ChooseMultDateDialogActivity.class,
                declared(ChooseMultDateDialogActivity.class));
        assertEquals("请选择开始日期和结束日期", toast());
        assertEquals("请选择开始日期", dialog.getTitle().toString());
        Calendar c = Calendar.getInstance();
        String month = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-";
        tapDay(dialog, 10);
        assertEquals(month + "10", dialog.getTitle().toString());
        tapDay(dialog, 20);
        assertEquals(month + "10——" + month + "20", dialog.getTitle().toString());
    }

    /** An intent for the screen, which the app's manifest must declare. */
    private static Intent declared(Class<? extends Activity> type) {
        Intent intent = new Intent(App.mApp, type);
        assertNotNull(type.getSimpleName() + " not declared", intent.resolveActivityInfo(App.mApp.getPackageManager(), 0));
        return intent;
    }

    /** Taps the add cell and returns a photo from the picker. */
    private static void pickPhoto(Activity activity) throws IOException {
        RecyclerView images = activity.findViewById(R.id.rv_information_images);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imv_add_pic).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(233, picker.requestCode);
        File photo = File.createTempFile("photo", ".jpg");
        photo.deleteOnExit();
        try (OutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(photo.getPath()))));
    }

    /** Taps a day of the shown month on the calendar page (six rows of seven days, Sunday first). */
    private static void tapDay(ChooseMultDateDialogActivity dialog, int day) {
        MonthPager pager = dialog.findViewById(R.id.dialog_monthPager);
        ViewGroup page = ((CalendarViewAdapter) pager.getAdapter()).getPagers().get(pager.getCurrentItem() % 3);
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int index = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
        ((ViewGroup) page.getChildAt(index / 7)).getChildAt(index % 7).performClick();
    }

    /** A job of 运维检修部 starting today, made as CreateWorkActivity sends it. */
    private String createJob() throws IOException {
        Calendar c = Calendar.getInstance();
        String start = c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DAY_OF_MONTH) + "  9:0";
        JSONObject job = new JSONObject().fluentPut("deptId", 2).fluentPut("projectName", "城东线路检修")
                .fluentPut("jobContent", "更换10kV柱上开关").fluentPut("planStarttime", start)
                .fluentPut("planEndtime", start).fluentPut("jobClasses", "计划作业").fluentPut("jobType", "计划作业")
                .fluentPut("jobResponsible", "市供电公司运维检修部/张明/13800000001").fluentPut("jobStatus", "0");
        return call("POST", "dlJobTemplate/save", job.toString()).getString("id");
    }

    /** Calls the server's API (a JSON body when given) and returns the data of its answer. */
    private JSONObject call(String method, String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/api/" + path)
                .openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return JSON.parseObject(in.useDelimiter("\\A").next()).getJSONObject("data");
        }
    }
}

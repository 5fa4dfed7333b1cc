package com.brivano.fieldcontrol;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivano.fieldcontrol.activity.CreateWorkActivity;
import com.brivano.fieldcontrol.activity.MainActivity;
import com.brivano.fieldcontrol.fragment.CalendarFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9 of issue 10: creating a job (CreateWorkActivity, from the calendar tab's button). */
public class CreateWorkTest extends AppTest {

    @Test
    public void fillsLookupsRefusesWithoutPlanTimeAndCreates() throws IOException {
        CreateWorkActivity create = openFromCalendar();
        assertEquals("运维检修部/张明/13800000001", row(create, R.id.tv_responsible_unit, R.id.tv_responsible_person, R.id.tv_responsible_phone));

        // lookups from the server, the fixed lists, yes/no, and users for the three person rows
        assertEquals("变电 | 输电 | 配电", pick(create, R.id.tv_job_specialty, 1));
        assertEquals("华建电力工程公司 | 宏达电气安装公司", pick(create, R.id.tv_job_group, 0));
        assertEquals("停电 | 带电 | 电器操作", pick(create, R.id.tv_job_mode, 1));
        assertEquals("特高级风险 | 高风险 | 中风险 | 低风险 | 可接受风险 | 其他风险", pick(create, R.id.tv_level_risk, 1));
        assertEquals("是 | 否", pick(create, R.id.tv_job_ticket, 0));
        assertEquals("市供电公司运维检修部  张明  13800000001 | 市供电公司安全监察部  李安  13800000002 | 外单位华建电力工程公司  王工  13800000003",
                pick(create, R.id.ll_supervision, 1));
        pick(create, R.id.ll_control, 2);
        assertEquals("市供电公司安全监察部/李安/13800000002", row(create, R.id.tv_supervision_unit, R.id.tv_supervision_person, R.id.tv_supervision_phone));
        assertEquals("外单位华建电力工程公司/王工/13800000003", row(create, R.id.tv_control_unit, R.id.tv_control_person, R.id.tv_control_phone));
        ((TextView) create.findViewById(R.id.tv_task)).setText("更换10kV线路绝缘子");
        ((TextView) create.findViewById(R.id.tv_job_place)).setText("城东开关站");

        // the plan-time range set by the app ends 2022-12-31: the picker has no time to pick, and the
        // required plan time refuses the job
        tap(create, R.id.tv_plan_start_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<TextView> words = texts(picker.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(words.stream().anyMatch(t -> "没有可选的时间".contentEquals(t.getText())));
        words.stream().filter(t -> t instanceof Button && "确定".contentEquals(t.getText())).forEach(View::performClick);
        assertTrue(picker.isShowing());
        assertEquals("", ((TextView) create.findViewById(R.id.tv_plan_start_time)).getText().toString());
        tap(create, R.id.btn_finish);
        assertEquals("请把红色字体的信息填写完整再创建", toast());
        assertFalse(create.isFinishing());

        // with plan times in the picker's format ("y/M/d  H:m") the job is sent and created
        Calendar now = Calendar.getInstance();
        String day = now.get(Calendar.YEAR) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.DAY_OF_MONTH);
        ((TextView) create.findViewById(R.id.tv_plan_start_time)).setText(day + "  8:30");
        ((TextView) create.findViewById(R.id.tv_plan_end_time)).setText(day + "  17:0");
        tap(create, R.id.btn_finish);
        assertEquals("创建成功", toast());
        assertTrue(create.isFinishing());
        List<JSONObject> jobs = ((JSONObject) api("dlJobTemplate/queryDlJobListByTime?planStarttime="
                + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()), null)).getJSONArray("jhzy").toJavaList(JSONObject.class);
        assertEquals(1, jobs.size());
        JSONObject job = jobs.get(0);
        assertEquals("更换10kV线路绝缘子 城东开关站 输电 华建电力工程公司 带电 高风险 是 0 2", String.join(" ", job.getString("jobContent"),
                job.getString("jobPlace"), job.getString("jobSpecialty"), job.getString("jobGroup"), job.getString("jobMode"),
                job.getString("levelRisk"), job.getString("jobTicket"), job.getString("jobStatus"), job.getString("deptId")));
        assertEquals("市供电公司安全监察部/李安/13800000002", job.getString("jobSupervise"));
        assertEquals("外单位华建电力工程公司/王工/13800000003", job.getString("jobControl"));
        assertEquals("运维检修部/张明/13800000001", job.getString("jobResponsible"));
        assertTrue(job.getString("planStarttime").endsWith(" 08:30"));
    }

    private CreateWorkActivity openFromCalendar() {
        loginAs("13800000001");
        MainActivity main = start(MainActivity.class, launch());
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CalendarFragment) f.getView().findViewById(R.id.ll_create_run_work).performClick();
        }
        return start(CreateWorkActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** Taps the field, then the item at position in the popup that opens; returns the popup's items. */
    private String pick(Activity activity, int id, int position) {
        tap(activity, id);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.getContentView();
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.append(i > 0 ? " | " : "").append(list.getAdapter().getItem(i));
        }
        list.performItemClick(null, position, position);
        assertFalse(popup.isShowing());
        return items.toString();
    }

    private static String row(Activity a, int unit, int person, int phone) {
        return ((TextView) a.findViewById(unit)).getText() + "/" + ((TextView) a.findViewById(person)).getText() + "/"
                + ((TextView) a.findViewById(phone)).getText();
    }

    private static List<TextView> texts(View root, List<TextView> found) {
        if (root instanceof TextView) found.add((TextView) root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts(((ViewGroup) root).getChildAt(i), found);
        }
        return found;
    }

    /** Clicks the view and lets the app answer (its ButterKnife clicks are enabled again only then). */
    private void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }
}

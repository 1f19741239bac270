package com.qc.snmi_sugg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.qc.snmi_sugg.bean.FeedbackReplayBean;
import com.qc.snmi_sugg.bean.FeedbackTopicBean;
import com.qc.snmi_sugg.bean.FeedbackTopicDetailsBean;
import com.qc.snmi_sugg.stub.FeedbackService;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SuggestionActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private FeedbackService service;

    @Before
    public void startService() throws Exception {
        service = FeedbackService.start(0);
        System.setProperty(OkHttpUtils.BASE_URL_PROPERTY, "http://127.0.0.1:" + service.port());
    }

    @After
    public void stopService() {
        System.clearProperty(OkHttpUtils.BASE_URL_PROPERTY);
        service.stop();
    }

    /** Responses are posted to the main looper: idle it until the condition holds, for at most 5 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Opens the feedback screen and waits until the registration and topic replies have arrived. */
    private SuggestionActivity openRegistered() throws Exception {
        SuggestionActivity activity = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        waitFor(() -> field(activity, "feedback_token") != null && field(activity, "TopicId") != null);
        return activity;
    }

    private static Object field(SuggestionActivity activity, String name) {
        try {
            Field field = SuggestionActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void submitListAndReplyInDetails() throws Exception {
        SuggestionActivity activity = openRegistered();
        activity.findViewById(R.id.feedback_btn).performClick();
        assertEquals(app.getString(R.string.feedback_enter_hint), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.fault_rb).performClick();
        ((EditText) activity.findViewById(R.id.feedback_content)).setText("Bubble hides");
        ((EditText) activity.findViewById(R.id.feedback_contact)).setText("me@example.com");
        activity.findViewById(R.id.feedback_btn).performClick();
        waitFor(activity::isFinishing);
        assertEquals(app.getString(R.string.feedback_submit_success), ShadowToast.getTextOfLatestToast());

        // exactly one subject: the empty tap sent nothing
        List<Map<String, String>> subjects = service.subjects.get((String) field(activity, "feedback_token"));
        assertEquals(1, subjects.size());
        Map<String, String> subject = subjects.get(0);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        assertEquals("Bubble hides_类型:故障_" + app.getPackageName() + "联系方式:me@example.com_"
                + info.versionName + "_" + info.versionCode, subject.get("SubjectContent"));
        Map<String, String> topic = service.topics.get(app.getPackageName());
        assertEquals(topic.get("TopicId"), subject.get("TopicId"));
        assertEquals(topic.get("ChannelId"), subject.get("ChannelId"));

        SuggestionActivity mine = openRegistered();
        mine.findViewById(R.id.Myfeedback_text).performClick();
        assertEquals(View.GONE, mine.findViewById(R.id.feedback_menu).getVisibility());
        RecyclerView list = mine.findViewById(R.id.feedback_list);
        waitFor(() -> list.getChildCount() == 1);
        String dt = subject.get("SubjectDT");
        long millis = Long.parseLong(dt.substring(dt.indexOf('(') + 1, dt.indexOf(')')));
        assertEquals("Bubble hides", text(list.getChildAt(0), R.id.item_title));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss E", Locale.getDefault()).format(millis),
                text(list.getChildAt(0), R.id.item_time));

        list.getChildAt(0).performClick();
        Intent details = Shadows.shadowOf(mine).getNextStartedActivity();
        assertEquals(SuggestionDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(subject.get("SubjectId"), details.getStringExtra("SubjectId"));

        SuggestionDetailsActivity thread = Robolectric.buildActivity(SuggestionDetailsActivity.class, details).setup().get();
        View empty = thread.findViewById(R.id.no_content_menu);
        RecyclerView replies = thread.findViewById(R.id.feedbackdetails_list);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, replies.getVisibility());

        ((EditText) thread.findViewById(R.id.feedback_content)).setText("Which phone is it?");
        thread.findViewById(R.id.feedback_btn).performClick();
        waitFor(() -> replies.getChildCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("Bubble hides", text(replies.getChildAt(0), R.id.my_feedback_text));
        assertEquals("Which phone is it?", text(replies.getChildAt(0), R.id.item_ReplyContent));

        // a reply that can't be sent says so
        service.stop();
        thread.findViewById(R.id.feedback_btn).performClick();
        waitFor(() -> app.getString(R.string.feedback_submit_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, service.replies.get(subject.get("SubjectId")).size());
    }

    @Test
    public void answersThatAreNotJsonFailTheSubmitAndLeaveTheThread() throws Exception {
        SuggestionActivity activity = openRegistered();
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", exchange -> {
            byte[] page = "<html><body>502 Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        gateway.start();
        System.setProperty(OkHttpUtils.BASE_URL_PROPERTY, "http://127.0.0.1:" + gateway.getAddress().getPort());
        try {
            ((EditText) activity.findViewById(R.id.feedback_content)).setText("Crash");
            activity.findViewById(R.id.feedback_btn).performClick();
            waitFor(() -> app.getString(R.string.feedback_submit_fail).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(activity.isFinishing());

            Intent intent = new Intent(app, SuggestionDetailsActivity.class).putExtra("SubjectId", "subject1");
            SuggestionDetailsActivity thread = Robolectric.buildActivity(SuggestionDetailsActivity.class, intent).setup().get();
            View empty = thread.findViewById(R.id.no_content_menu);
            int emptyBefore = empty.getVisibility();
            waitFor(() -> ShadowLog.getLogsForTag("mrs").stream().anyMatch(log ->
                    log.msg.contains("GetReplyBySubjectId") && log.throwable instanceof JsonParseException));
            assertEquals(emptyBefore, empty.getVisibility());
        } finally {
            gateway.stop(0);
        }
    }

    @Test
    public void beansWithItemsSerialize() throws Exception {
        ObjectOutputStream out = new ObjectOutputStream(new ByteArrayOutputStream());
        out.writeObject(new Gson().fromJson("{\"Code\":200,\"Detail\":[{\"SubjectId\":\"s1\"}]}", FeedbackTopicDetailsBean.class));
        out.writeObject(new Gson().fromJson("{\"Code\":200,\"Detail\":[{\"ReplyId\":\"r1\"}]}", FeedbackReplayBean.class));
        out.writeObject(new Gson().fromJson("{\"Code\":200,\"Detail\":{\"TopicId\":\"t1\"}}", FeedbackTopicBean.class));
    }

    @Test
    public void rejectedSubmissionShowsFailureAndKeepsScreen() throws Exception {
        SuggestionActivity activity = openRegistered();
        service.tokens.clear(); // the service no longer knows this device's token: it answers Code 401
        ((EditText) activity.findViewById(R.id.feedback_content)).setText("Crash");
        activity.findViewById(R.id.feedback_btn).performClick();
        waitFor(() -> app.getString(R.string.feedback_submit_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertTrue(service.subjects.isEmpty());
    }
}

/*
 * Runs a work-then-rest countdown. The seconds left sit in time, which is seeded from the "time"
 * intent extra and reset whenever the work-minutes field tvTime01 changes; the rest-minutes field
 * tvTime02 sets restTime. A start click calls startTimer, which schedules CountdownTask on a
 * java.util.Timer, and each tick moves to the UI thread and calls start() to decrement and redraw
 * time. When the work count drops below zero, start() switches type to rest and restarts the timer
 * with restTime. cancel() is the one stop path, used by pause, by startTimer, at the end of a
 * phase and in onDestroy.
 */
package com.seldelix.new_reading_6.ui.mime.main.four.fanqie;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.databinding.ActivityCountDownClockBinding;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时
 */
public class CountDownClockActivity extends BaseActivity<ActivityCountDownClockBinding, BasePresenter> {

    /**
     * Phase: 0 is work, 1 is rest. It starts at 0 and only start() changes it, to 1, so once a
     * rest countdown ends nothing further runs.
     */
    private int type;
    /**
     * Rest length in seconds. It is 180 until tvTime02's text changes, then that field's minutes
     * times 60, or 0 when the field is empty, which skips the rest phase.
     */
    private long restTime = 180;
    private boolean isPlaying;
    /**
     * time is the seconds left in the running phase; startTime is the work length it was last
     * reset to.
     */
    private long time, startTime;
    /**
     * Both are non-null only between startTimer and the next cancel.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Counters stepped by the +/- listeners that initView registers; tvTime02's watcher also
     * writes restMinutes.
     */
    private int workMinutes;
    private int restMinutes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_count_down_clock);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // The watcher's own value field stands in for workMinutes. Each text change reparses the
        // field and re-registers the +/- listeners on ivTimeAdd01 and ivTimeReduce01, replacing
        // the ones from initView, so later clicks step value instead.
        binding.tvTime01.addTextChangedListener(new TextWatcher() {
            private int value;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String minute = binding.tvTime01.getText().toString().trim();
                if (minute.equals("")) {
                    value = 0;
                } else {
                    value = Integer.parseInt(minute);
                }
                //每次点击+1
                binding.ivTimeAdd01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The check comes before the increment, so the count can reach 1000: 999
                        // passes and becomes 1000, then further clicks do nothing.
                        if (value <= 999) { //限制最大数值
                            value++;
                            binding.tvTime01.setText(value + "");
                        }
                    }
                });

                //每次点击-1
                binding.ivTimeReduce01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (value > 0) { //限制最小数值
                            value--;
                            binding.tvTime01.setText(value + "");
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
                String minute = binding.tvTime01.getText().toString().trim();
                if (!TextUtils.isEmpty(minute)) {
                    // Minutes to seconds, e.g. "25" gives 1500. time is overwritten too, so
                    // editing the field while a countdown runs resets the running count. An empty
                    // field leaves both unchanged.
                    startTime = Integer.parseInt(minute) * 60;
                    time = startTime;
                    setTimeText();
                }
            }
        });

        binding.tvTime02.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike tvTime01's watcher, this one writes straight into the restMinutes field,
                // so these listeners and initView's share one counter.
                String minute = binding.tvTime02.getText().toString().trim();
                if (minute.equals("")) {
                    restMinutes = 0;
                } else {
                    restMinutes = Integer.parseInt(minute);
                }
                //每次点击+1
                binding.ivTimeAdd02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (restMinutes <= 999) { //限制最大数值
                            restMinutes++;
                            binding.tvTime02.setText(restMinutes + "");
                        }
                    }
                });

                //每次点击-1
                binding.ivTimeReduce02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (restMinutes > 0) { //限制最小数值
                            restMinutes--;
                            binding.tvTime02.setText(restMinutes + "");
                        }
                    }
                });

            }

            @Override
            public void afterTextChanged(Editable s) {
                String minute = binding.tvTime02.getText().toString().trim();
                if (!TextUtils.isEmpty(minute)) {
                    // E.g. "5" gives 300 seconds; restTime is read only when the work countdown
                    // ends.
                    restTime = Integer.parseInt(minute) * 60;
                } else {
                    restTime = 0;
                }
            }
        });
    }

    @Override
    public void initView() {
        // Seconds; the default 60 * 25 is 1500, shown as 25:00.
        time = startTime = getIntent().getLongExtra("time", 60 * 25);
        // The buttons start in the playing layout although no timer runs yet; the first cancel or
        // startTimer call brings them in line with isPlaying.
        binding.ivStart.setVisibility(View.GONE);
        binding.ivPause.setVisibility(View.VISIBLE);
        binding.ivReset.setVisibility(View.VISIBLE);
        // Seed the counters from the text the layout puts in the fields; an empty field counts as
        // 0.
        String minute = binding.tvTime01.getText().toString().trim();
        if (minute.equals("")) {
            workMinutes = 0;
        } else {
            workMinutes = Integer.parseInt(minute);
        }
        binding.ivTimeAdd01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (workMinutes <= 999) { //限制最大数值
                    workMinutes++;
                    binding.tvTime01.setText(workMinutes + "");
                }
            }
        });

        binding.ivTimeReduce01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (workMinutes > 0) { //限制最小数值
                    workMinutes--;
                    binding.tvTime01.setText(workMinutes + "");
                }
            }
        });

        String restMinute = binding.tvTime02.getText().toString().trim();
        if (restMinute.equals("")) {
            restMinutes = 0;
        } else {
            restMinutes = Integer.parseInt(restMinute);
        }
        binding.ivTimeAdd02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (restMinutes <= 999) { //限制最大数值
                    restMinutes++;
                    binding.tvTime02.setText(restMinutes + "");
                }
            }
        });

        binding.ivTimeReduce02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (restMinutes > 0) { //限制最小数值
                    restMinutes--;
                    binding.tvTime02.setText(restMinutes + "");
                }
            }
        });
        CoreManager.getInstance().attach(this);

    }

    @Override
    public void onClickCallback(View view) {
        int i = view.getId();
        // Pause leaves time as it is, so the next start resumes from there.
        if (i == R.id.iv_pause) {
            cancel();
        } else if (i == R.id.ic_back) {
            finish();
        } else if (i == R.id.iv_start || i == R.id.tv_start) {
            // Start does nothing once time is 0 or below, e.g. after a phase ended with no rest to
            // follow, until tvTime01 is edited.
            if (time > 0) {
                startTimer();
            }
        } else if (i == R.id.iv_reset) {
            // Reset closes the screen like back; onDestroy then stops the timer.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Timer thread so no more ticks are posted after the activity is destroyed.
        cancel();
    }

    /**
     * Each step checks for null first, so calling it with no timer running only resets isPlaying,
     * the buttons and the screen flag.
     */
    private void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }


        isPlaying = false;
        setButtonStatus();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Running hides the conSet area (INVISIBLE keeps its space) and shows llButton. The stopped
     * branch only swaps start and pause, leaving conSet and llButton as they were.
     */
    private void setButtonStatus() {
        if (isPlaying) {
            binding.conSet.setVisibility(View.INVISIBLE);
            binding.llButton.setVisibility(View.VISIBLE);
            binding.ivStart.setVisibility(View.GONE);
            binding.ivPause.setVisibility(View.VISIBLE);
            binding.ivReset.setVisibility(View.VISIBLE);
        } else {
            binding.ivStart.setVisibility(View.VISIBLE);
            binding.ivPause.setVisibility(View.GONE);
            binding.ivReset.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pads each part to two digits: 5 and 7 give "05:07". Values of 100 or more keep all their
     * digits, e.g. 100 minutes gives "100:00".
     */
    private void setText(TextView textView, int minute, int second) {
        String minuteS = String.valueOf(minute);
        if (minuteS.length() < 2) {
            minuteS = "0" + minuteS;
        }
        String secondS = String.valueOf(second);
        if (secondS.length() < 2) {
            secondS = "0" + secondS;
        }
        textView.setText(String.format("%s:%s", minuteS, secondS));
    }

    private void setTimeText() {
        // Negative time is skipped, so on the tick that takes 0 to -1 the display stays at 00:00.
        // 125 seconds splits into minute 2 and second 5.
        if (time >= 0) {
            int minute = (int) (time / 60);
            int second = (int) (time - (minute * 60));
            setText(binding.tvTime, minute, second);
        }
    }

    /**
     * Runs once per tick on the UI thread. A 60-second phase shows 59 down to 0 over 60 ticks; the
     * 61st tick makes time -1 and stops it.
     */
    public void start() {
        time--;
        setTimeText();
        if (time < 0) {
            cancel();
            // Only the end of a work phase with a rest length leads on. Otherwise the timer stays
            // stopped with time at -1.
            if (type == 0 && restTime > 0) { //type == 0 工作
                type = 1;
                time = restTime;
                binding.tvStatus.setText("休息");
                startTimer();
            }
        }
    }

    private void startTimer() {
        // Cancelling first keeps at most one Timer running. setTimeText shows the starting value
        // at once, because the first tick comes after a 1000 ms delay.
        cancel();
        setTimeText();
        timer = new Timer();
        timerTask = new CountdownTask();
        timer.schedule(timerTask, 1000, 1000);
        isPlaying = true;
        setButtonStatus();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private class CountdownTask extends TimerTask {
        @Override
        public void run() {
            // Timer calls run() on its own thread, so the tick is posted to the UI thread before
            // any view or field is touched.
            runOnUiThread(() -> tick());
        }

        private void tick() {
            start();
        }
    }
}

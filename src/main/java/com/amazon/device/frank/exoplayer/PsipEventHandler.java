/*
 * Tracks PSIP program-guide data for the tuned channel and keeps the player told of the current
 * event, its content rating and its audio languages. The nested PsipListener takes reader
 * callbacks for EIT items, STT time and VCT audio PIDs and turns each into a message on handler;
 * handleMessage then makes the state changes. EIT items are kept in mEventMap by event id. STT
 * times set sttTimeOffsetMs so that getPlayerTime maps the playback position to broadcast time,
 * and events are judged current against that time. Once an event is applied, delayed messages move
 * to the next event 10 s before its end and re-check 5 s before it. A caller assigns handler and
 * sets majorChannel and minorChannel, and reset clears per-channel state.
 */
package com.amazon.device.frank.exoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.amazon.android.frankexoplayer2.extractor.ts.psip.PsipReader;
import com.amazon.android.frankexoplayer2.extractor.ts.psip.data.PsipData;
import com.amazon.android.frankexoplayer2.extractor.ts.psip.data.PsipData.EitItem;
import com.amazon.android.frankexoplayer2.extractor.ts.psip.data.PsipData.ServiceLocationElement;
import com.amazon.android.frankexoplayer2.extractor.ts.psip.data.TunerChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PsipEventHandler implements Handler.Callback {
    private static final String TAG = "AtscPsipEventHandler";
    /**
     * Message codes for handleMessage; any other what value is logged and reported as unhandled.
     */
    private static final int MSG_ON_AUTO_PROCESS_NEXT_EVENT = 102;
    private static final int MSG_ON_AUDIO_PIDS_DECTECTED = 104;
    private static final int MSG_ON_EIT_EVENT_DECTECTED = 100;
    private static final int MSG_ON_PROCESS_CURRENT_EVENT = 101;
    private static final int MSG_ON_STT_DETECTED = 107;
    private static final int MSG_ON_RELEASE = 108;
    private static final int MSG_ON_SKIP_PTS_CHECKED = 105;
    private static final int MSG_ON_PTS_SYNC_CHECK = 106;
    private static final int MSG_ON_CHECK_CURRENT_EVENT = 103;
    /**
     * An event is re-checked this long before its end, and the null check runs this long after it,
     * giving a 5 s grace before rating and language fall back.
     */
    private static final int CHECK_CURRENT_EVENT_DELAY = 5000;
    /**
     * With this much time or less left in the current event, a check clears currentEventDetected
     * so that a missing successor triggers the fallback.
     */
    private static final int AUTO_EVENT_SEEK_BEFORE_END_TIME = 10000;
    /**
     * An STT step larger than this in either direction is re-examined in MSG_ON_SKIP_PTS_CHECKED,
     * and a position step must stay below it for signal-loss and loop handling.
     */
    private static final int SKIP_TOLLORANCE = 9000;   // in millisecond
    /**
     * Used as the allowed gap between position and the time passed to checkPositionSync, and as
     * the lead by which findCurrentEvent accepts an event that has not started yet.
     */
    private static final int SYNC_TOLLORANCE = 2000;   // in millisecond
    /**
     * Return codes of compareEventItems; callers treat any positive value as a new or changed
     * item.
     */
    private static final int CHANGE_AUDIO_TRACK = 2;
    private static final int CHANGE_DTV_PROGRAM = 3;


    /**
     * Register this with the PSIP reader; its callbacks only post messages, and with no handler
     * they just count or log.
     */
    public final PsipListener psipListener = new PsipListener();

    /**
     * The fallback audio language comes from resources, or from the literal below when no context
     * is given; reset then sets every per-channel field.
     */
    public PsipEventHandler(Context context, FrankPlayer player) {
        this.context = context;
        this.player = player;
        if (this.context != null) {
            this.defaultAudioLanguage = this.context.getString(ResourceIds.StringIds.default_audio_language);
        }
        else {
            this.defaultAudioLanguage = "eng";
        }
        // With handler null, reset has no queue to clear, and nothing is processed until a caller
        // assigns a handler.
        handler = null;
        reset();
    }

    public HandlerThread handlerThread;
    public Handler handler;
    /**
     * Channel filter: EIT items and VCT audio PIDs for any other virtual channel are dropped;
     * reset sets both to 0.
     */
    public int majorChannel;
    public int minorChannel;
    /**
     * When true, updatePlayerStartTime moves playerStartMs and scheduleNextEvent keeps up to 90
     * minutes of past events; otherwise every event since player start is kept.
     */
    public boolean liveMode;
    public boolean debugEnabled = false;
    public final class PsipListener implements PsipReader.PsipEventListener {
        @Override
        public final void onChannelDetected(TunerChannel channel, boolean newChannel) {
            if (debugEnabled) {
                Log.d(TAG, "onChannelDetected: " + channel);
            }
        }

        @Override
        public final void onChannelScanDone() {
            if (debugEnabled) {
                Log.d(TAG, "onChannelScanDone");
            }
        }

        @Override
        public final void onEITEventDetected(TunerChannel channel, List<EitItem> eventItems) {
            // Channel and item list travel together in a Pair; filtering by channel happens in
            // handleMessage, not here.
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(MSG_ON_EIT_EVENT_DECTECTED, new Pair(channel, eventItems)));
            }

            // Counted even with no handler; read only in the log written when no current event is
            // found in time.
            ++ eitCallbackCount;

            if (debugEnabled) {
                if (!eventItems.isEmpty()) {
                    Log.d(TAG, "onEITEventDectected:  " + channel);
                    Log.d(TAG, "onEITEventDectected:  " + eventItems);
                } else {
                    Log.d(TAG, "onEITEventDectected:  empty EITitem list");
                }
            }
        }

        @Override
        public final void onSttTimeParsed(long time) {
            if (handler != null) {
                // The time is boxed as a Long in msg.obj and unboxed with a cast in
                // MSG_ON_STT_DETECTED.
                handler.sendMessage(handler.obtainMessage(MSG_ON_STT_DETECTED, time));
            }

            if (debugEnabled) {
                Log.d(TAG, "System Time Table Time is " + time);
            }
        }

        @Override
        public final void onVctAudioPIDsParsed(int major, int minor, List<ServiceLocationElement> serviceElements) {
            if (debugEnabled) {
                Log.d(TAG, "Audio PIDS are detected for channel" + major + "-" + minor + ", serviceElements: " + serviceElements);
            }

            // Only the tuned channel's service elements reach processAudioTracks.
            if ((major == majorChannel) && (minor == minorChannel)) {
                if (handler != null) {
                    handler.sendMessage(handler.obtainMessage(MSG_ON_AUDIO_PIDS_DECTECTED, serviceElements));
                }
            }
        }
    }





    private final Context context;
    final FrankPlayer player;
    /**
     * The event last applied by MSG_ON_PROCESS_CURRENT_EVENT; null until one is applied and after
     * reset.
     */
    PsipData.EitItem currentEvent;
    private String contentRating;
    private String currentAudioLanguages;
    /**
     * Set when an event is applied or confirmed, and cleared near the end of the current event so
     * the later null check can tell whether a successor arrived.
     */
    private boolean currentEventDetected;
    private List<EitItem> eitItems;
    private int eitCallbackCount;
    /**
     * Set only in updateSttOffset; at 0, before any STT, player time is device start time plus
     * position.
     */
    private long sttTimeOffsetMs;
    /**
     * STT value and position of the first STT after reset, moved back when an earlier STT arrives
     * at an earlier position; loop detection measures from here.
     */
    private long earliestSttTime;
    /**
     * STT value and position recorded at the most recent STT receipt.
     */
    private long prevSttTime;
    private long earliestSttPosition;
    private long prevPlayerPosition;
    /**
     * EIT items by event id; an entry is replaced when compareTo or the audio language changes,
     * and removed by scheduleNextEvent once expired.
     */
    private Map<Integer, EitItem> mEventMap = new HashMap<Integer, EitItem>();
    private final String defaultAudioLanguage;
    /**
     * Comma-separated languages from the current EIT event and from the VCT stream list;
     * buildAudioLanguageList merges the two.
     */
    private String eventAudioLanguage;
    private String audioLanguageList;
    /**
     * Lets updateSttOffset search for the current event only on its first call after reset.
     */
    private boolean sttReceived;
    private boolean loopSourceDetected;
    private boolean seekPending;
    /**
     * Language to PIDs carrying it; the PIDs from each VCT callback are appended until reset
     * clears the map.
     */
    public Map<String, List<Integer>> audioLanguageToPids = new HashMap<String, List<Integer>>();
    /**
     * Device time taken as playback position 0; the base for getPlayerTime and updateSttOffset.
     */
    long playerStartMs;

    /**
     * Removes every queued message, then returns per-channel state to its start values; handler
     * and debugEnabled keep their values. playerStartMs becomes the current device time, so
     * position 0 counts as now.
     */
    public final void reset() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        contentRating = "";
        currentAudioLanguages = "";
        audioLanguageList = "";
        eventAudioLanguage = "";
        currentEvent = null;
        currentEventDetected = false;
        eitItems = null;
        eitCallbackCount = 0;
        majorChannel = 0;
        minorChannel = 0;
        liveMode = true;
        mEventMap.clear();
        audioLanguageToPids.clear();
        sttTimeOffsetMs = 0;
        earliestSttTime = 0;
        prevSttTime = 0;
        earliestSttPosition = 0;
        prevPlayerPosition = 0;
        sttReceived = false;
        loopSourceDetected = false;
        seekPending = false;
        playerStartMs = System.currentTimeMillis();
    }

    /**
     * Queues a comparison of the player position with desiredTimeMs on the handler thread; a gap
     * over 2000 ms marks a seek as pending.
     */
    public final void checkPositionSync(long desiredTimeMs) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(MSG_ON_PTS_SYNC_CHECK, desiredTimeMs));
        }
    }

    /**
     * sttTimeOffsetMs is not recomputed here, so player time shifts by the same amount as
     * playerStartMs until updateSttOffset runs again.
     */
    public final void updatePlayerStartTime() {
        if (liveMode) {
            playerStartMs = System.currentTimeMillis();
        }
    }

    /**
     * Returns false for unknown codes and for dropped EIT messages, true otherwise; a
     * RuntimeException in any case is logged and reported as handled, so the handler keeps
     * running.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        boolean ret = true;
        try {
            String currentAudioLanguageList = "";
            long duration;
            switch (msg.what) {
                case MSG_ON_EIT_EVENT_DECTECTED:
                    Pair obj = (Pair) msg.obj;
                    TunerChannel tunerChannel = (TunerChannel) obj.first;
                    // Items for any channel but the tuned one are ignored, as is a message with no
                    // channel.
                    if ((tunerChannel == null) || (tunerChannel.getVirtualMajor() != majorChannel) || (tunerChannel.getVirtualMinor() != minorChannel)) {
                        if (debugEnabled) {
                            Log.d(TAG, "Only handle event change for current channel");
                        }
                        return false;
                    }
                    this.eitItems = (List<EitItem>) obj.second;
                    if (this.eitItems == null) {
                        Log.i(TAG, "mTvProgramList is null");
                        return false;
                    }
                    // An item with the running event's id is stored and reprocessed each time, so
                    // changes to it are seen; any other item is stored only when compareEventItems
                    // reports it as new or changed.
                    for (EitItem item : this.eitItems) {
                        int evendId = item.getEventId();
                        if ((this.currentEvent != null) && (handler != null) && (this.currentEvent.getEventId() == evendId)) {
                            mEventMap.put(evendId, item);
                            handler.sendMessage(handler.obtainMessage(MSG_ON_PROCESS_CURRENT_EVENT, evendId));
                            continue;
                        }
                        // An unseen id looks up null, which gives CHANGE_DTV_PROGRAM, so every new
                        // id passes.
                        if (this.compareEventItems(mEventMap.get(evendId), item) > 0) {
                            mEventMap.put(evendId, item);
                            // isEventCurrent also queues a delayed MSG_ON_PROCESS_CURRENT_EVENT
                            // for an event starting more than 2 s ahead, so future items are
                            // applied when they begin.
                            if (this.isEventCurrent(item)) {
                                if (debugEnabled) {
                                    Log.d(TAG, "Current Event Info: " + item
                                            + ", startTimeInMs " + item.getStartTimeUtcMillis());
                                }
                                if (handler != null) {
                                    handler.sendMessage(handler.obtainMessage(MSG_ON_PROCESS_CURRENT_EVENT, evendId));
                                }
                            }
                        }
                    }
                    break;

                case MSG_ON_CHECK_CURRENT_EVENT:
                    EitItem passedEvent = (EitItem) msg.obj;
                    // A null obj comes from the delayed checks queued below; if no event was
                    // applied in between, rating falls back to UNRATED and languages to the
                    // default, each only if not already set.
                    if ((passedEvent == null) && !currentEventDetected) {
                        Log.i(TAG, "Current Event is not detected in over 5 seconds: "
                                + mEventMap.size() + " events, " + eitCallbackCount + " callbacks, STTStart = " + earliestSttTime + ", playerStart =  " + playerStartMs + ", currTime = " + getPlayerTime());
                        if (!contentRating.equals("UNRATED")) {
                            Log.i(TAG, "Set content rating as UNRATED");
                            contentRating = "UNRATED";
                            player.onContentRatingChanged(contentRating);
                        }
                        if (currentAudioLanguages.isEmpty()) {
                                Log.i(TAG, "Set audio language as Eng by default");
                            currentAudioLanguages = defaultAudioLanguage;
                            player.onAudioLanguagesChanged(currentAudioLanguages);
                        }
                        if (mEventMap.size() > 0) {
                            logClosestEvents();
                        }
                    } else if ((currentEvent != null) && (passedEvent == currentEvent)) {
                        long now = getPlayerTime();
                        // Example: an event ending 60,000 ms ahead is checked 55,000 ms later;
                        // diff is then about 5,000, which clears currentEventDetected and queues a
                        // null check about 10,000 ms later, 5 s after the end.
                        long diff = currentEvent.getEndTimeUtcMillis() - now;
                        EitItem event = null;
                        long interval = 0L;
                        if (diff < 0) {
                            // event already ended, check again shortly
                            interval = CHECK_CURRENT_EVENT_DELAY;
                            event = null;
                        } else if (diff <= AUTO_EVENT_SEEK_BEFORE_END_TIME) {
                            event = null;
                            currentEventDetected = false;
                            // check again 5 seconds after the event ends
                            interval = diff + CHECK_CURRENT_EVENT_DELAY;
                            Log.i(TAG, "Current event is ending, check if next event is detected after " + interval + " ms");
                        } else {
                            // check again 5 seconds before the event ends
                            interval = diff - CHECK_CURRENT_EVENT_DELAY;
                            event  = currentEvent;
                        }
                        if (handler != null) {
                            handler.sendMessageDelayed(handler.obtainMessage(MSG_ON_CHECK_CURRENT_EVENT, event), interval);
                        }
                    }
                    break;

                case MSG_ON_PROCESS_CURRENT_EVENT:
                    if (debugEnabled) {
                        Log.d(TAG, "MSG_ON_PROCESS_CURRENT_EVENT: current time is (ms):  " + getPlayerTime());
                    }
                    // Every sender in this class boxes the event id as an Integer.
                    int eventId =  (int) msg.obj;
                    // The item is looked up again here, so the latest stored version is applied
                    // even if this message was queued earlier.
                    EitItem newEvent = mEventMap.get(eventId);

                    // For the running event only an unchanged item stops here; a changed one skips
                    // the currency test and is applied again.
                    if ((currentEvent != null) && (eventId == this.currentEvent.getEventId())) {
                        if (compareEventItems(newEvent, currentEvent) == 0) {
                            currentEventDetected = true;
                            if (debugEnabled) {
                                Log.d(TAG, "Current Event has been detected, nothing is changed.");
                            }
                            break;
                        }
                    } else if (!this.isEventCurrent(newEvent)) {
                        if (debugEnabled) {
                            Log.d(TAG, "Player timing has been changed and Its not current event: " + newEvent);
                        }
                        break;
                    }
                    currentEventDetected = true;
                    long startTime = newEvent.getStartTimeUtcMillis();
                    long currentSysTime = System.currentTimeMillis();
                    long playerTime = getPlayerTime();

                    // Diagnostic only: compares the event start with device time, player time and
                    // player start to show how the clocks drift apart.
                    Log.i(TAG, "Channel " + majorChannel + "-" + minorChannel
                               + ": Current Event was detected at playback position: " + player.getCurrentPosition()
                               + "ms. Event starts at: " +  startTime
                               + "ms, diffFromDeviceTime: " + (startTime - currentSysTime)
                               + ", diffFromPlayerTime: " + (startTime - playerTime) + ", diffFromPlayerStart: "
                               + (startTime - playerStartMs) + ", diffBetweenPlayerAndDevice: " + (playerTime - currentSysTime)
                               + ", sttOffset: " + sttTimeOffsetMs
                               + ", earliestStt:" + earliestSttTime + ", earliestPos: " + earliestSttPosition);

                    Log.i(TAG, "Channel " + majorChannel + "-" + minorChannel + ": Current Event Info: " + newEvent);

                    // The event-change call is posted to the player's callbackHandler and runs on
                    // that handler's thread; it is skipped when callbackHandler is null.
                    if (player.callbackHandler != null) {
                        player.callbackHandler.post(() -> player.notifyCurrentEventChanged(newEvent));
                    }

                    String newContentRating = newEvent.getContentRating();
                    Log.i(TAG, "HANDLE_CONTENT_RATING_CHANGED: " + newContentRating + " vs " + contentRating);
                    // The player is told about the rating only when it differs from the last one
                    // sent or set.
                    if (!contentRating.equals(newContentRating)) {
                        player.onContentRatingChanged(newContentRating);
                    }
                    contentRating = newContentRating;
                    String newAudioLanguages = newEvent.getAudioLanguage();
                    Log.i(TAG, "HANDLE_AUDIO_LANGUAGE_CHANGED: " + newAudioLanguages + " vs " + currentAudioLanguages);
                    // The event's languages are kept, so later VCT updates in processAudioTracks
                    // merge with them too.
                    eventAudioLanguage = newAudioLanguages;
                    currentAudioLanguageList = buildAudioLanguageList();
                    // With neither source giving languages, the default is sent even if it equals
                    // the last value sent.
                    if (currentAudioLanguageList.isEmpty()) {
                        // no audio language known, fall back to the default one
                        currentAudioLanguageList = defaultAudioLanguage;
                        Log.i(TAG,"No Audio Language is detected, set to the default: " +
                                currentAudioLanguageList + " vs " + currentAudioLanguages);
                        player.onAudioLanguagesChanged(currentAudioLanguageList);
                        currentAudioLanguages = currentAudioLanguageList;
                    } else if (!currentAudioLanguages.equals(currentAudioLanguageList)) {
                        Log.i(TAG,"Updated Audio Language List: " +
                                currentAudioLanguageList + " vs " + currentAudioLanguages);
                        player.onAudioLanguagesChanged(currentAudioLanguageList);
                        currentAudioLanguages = currentAudioLanguageList;
                    }
                    // The check queued below carries this same object, which the identity test in
                    // MSG_ON_CHECK_CURRENT_EVENT compares against.
                    currentEvent = newEvent.copyTo();

                    if (handler != null) {
                        // Pending auto and check messages are removed first, so only the latest
                        // applied event drives the schedule.
                        handler.removeMessages(MSG_ON_AUTO_PROCESS_NEXT_EVENT);
                        Message msgAutoUpdateNextEvent = handler.obtainMessage(MSG_ON_AUTO_PROCESS_NEXT_EVENT, 0);
                        long timeToEnd = newEvent.getEndTimeUtcMillis() - getPlayerTime();
                        // Example: with 1,800,000 ms left, the next-event search runs after
                        // 1,790,000 ms and the check after 1,795,000 ms; with 10,000 ms or less
                        // left the search is posted at once.
                        duration = timeToEnd - 10000; // switch to next program 10 seconds early
                        if (duration > 0) {
                            handler.sendMessageDelayed(msgAutoUpdateNextEvent, duration);
                        } else {
                            handler.sendMessage(msgAutoUpdateNextEvent);
                        }

                        // in case the event is not received or changed by the time the current event just ended, checking periodically.
                        handler.removeMessages(MSG_ON_CHECK_CURRENT_EVENT);
                        Message msgOnCheckCurrentEvent = handler.obtainMessage(MSG_ON_CHECK_CURRENT_EVENT, currentEvent);
                        duration = timeToEnd - CHECK_CURRENT_EVENT_DELAY;
                        if (duration > 0) {
                            handler.sendMessageDelayed(msgOnCheckCurrentEvent, duration);
                        } else {
                            handler.sendMessage(msgOnCheckCurrentEvent);
                        }
                    }
                    break;

                case MSG_ON_AUTO_PROCESS_NEXT_EVENT:
                    scheduleNextEvent();
                    break;

                case MSG_ON_STT_DETECTED:
                    long sttTime = (long)msg.obj;
                    if (debugEnabled) {
                        Log.d(TAG, "Detected STT: " + sttTime);
                    }
                    long currPlayerPosition;
                    int sttTimeDiff;
                    // An earliestSttTime of 0 means no STT since reset; the first one sets the
                    // offset directly.
                    if (earliestSttTime == 0) {
                        earliestSttTime = sttTime;
                        earliestSttPosition = player.getCurrentPosition();
                        Log.i(TAG, "Channel " + majorChannel + "-" + minorChannel + ": First STT time is " + earliestSttTime + ", Player Pos: " + earliestSttPosition + ", currSysTime: " + System.currentTimeMillis());
                        currPlayerPosition = earliestSttPosition;
                        updateSttOffset(earliestSttTime, currPlayerPosition);
                    } else {
                        // Later STTs are compared only with the previous one; a step over 9000 ms
                        // either way, or any STT while a seek is pending on a loop source, is
                        // re-examined 2000 ms later so the position has time to move.
                        sttTimeDiff = (int)(sttTime - prevSttTime);
                        if (((Math.abs(sttTimeDiff) > SKIP_TOLLORANCE) || ((loopSourceDetected) && (seekPending))) && (handler != null)) {
                            handler.sendMessageDelayed(handler.obtainMessage(MSG_ON_SKIP_PTS_CHECKED, sttTimeDiff, (int) prevPlayerPosition, sttTime), 2000);
                        }
                    }
                    // Updated after the check is queued, so when MSG_ON_SKIP_PTS_CHECKED runs
                    // these hold this STT and its position unless another STT arrived in the 2 s.
                    prevSttTime = sttTime;
                    prevPlayerPosition = player.getCurrentPosition();
                    break;

                // With handler null every later post in this class is skipped until a new handler
                // is assigned; other fields keep their values.
                case MSG_ON_RELEASE:
                    Log.i(TAG, "MSG_ON_RELEASE is received");
                    mEventMap.clear();
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                        handler = null;
                    }
                    break;

                case MSG_ON_PTS_SYNC_CHECK:
                    long desiredTimeMs =  (long) msg.obj;
                    currPlayerPosition = player.getCurrentPosition();
                    // seekPending makes the next skip check set the offset from the STT it
                    // carries.
                    if (Math.abs(currPlayerPosition - desiredTimeMs) > SYNC_TOLLORANCE) {
                        seekPending = true;
                        notifyCurrentEvent();
                    }
                    break;

                case MSG_ON_SKIP_PTS_CHECKED:
                    sttTime = (long)msg.obj;
                    sttTimeDiff = msg.arg1;
                    int prevPos = msg.arg2;
                    currPlayerPosition = player.getCurrentPosition();
                    if (debugEnabled) {
                        Log.d(TAG, "processSTTGap: sttTimeMs: " + sttTime + ", sttDiff: " + sttTimeDiff + " prevPos: " + prevPos + ", currPos: " + currPlayerPosition);
                    }
                    // If the position has not moved since the jump, nothing is realigned;
                    // seekPending is cleared on every path.
                    if (currPlayerPosition != prevPos) {
                        if (seekPending) {
                            // After a seek, the new STT and the current position define the offset
                            // directly.
                            updateSttOffset(sttTime, currPlayerPosition);
                        } else {
                            long diffToPrevPos = currPlayerPosition - prevPos;
                            if ((diffToPrevPos > 0) && (diffToPrevPos < SKIP_TOLLORANCE)) {
                                // Example: STT jumps 20,000 ms while the position advanced 3,000
                                // ms; 17,000 is at least 9000, so it counts as signal loss and the
                                // offset is set from the latest STT and position.
                                if ((sttTimeDiff > 0) && (sttTimeDiff - diffToPrevPos >= SKIP_TOLLORANCE)) {
                                    Log.i(TAG, "Channel " + majorChannel + "-" + minorChannel + ": Signal loss is detected with a gap " + sttTimeDiff + "ms, sttTimeMs: " + sttTime + ", prevSttMS:" + prevSttTime);
                                    // realign the offset with the previous STT time
                                    updateSttOffset(prevSttTime, prevPlayerPosition);
                                } else if (sttTimeDiff < 0) {
                                    // The first backward step counts as a loop only when the
                                    // latest STT is at or before the first STT and the position
                                    // has moved past the first STT's position by at least this
                                    // step; after that every backward step realigns.
                                    if (!loopSourceDetected) {
                                        long sttTimeDiffFromStarting = prevSttTime - earliestSttTime;
                                        long playerPosDiffFromStarting = currPlayerPosition - earliestSttPosition;
                                        // STT went back to the start while the position kept moving forward
                                        if ((sttTimeDiffFromStarting <= 0) && (playerPosDiffFromStarting >= diffToPrevPos)) {
                                            Log.i(TAG, "Channel " + majorChannel + "-" + minorChannel + ": is a loop source.");
                                            loopSourceDetected = true;
                                            updateSttOffset(prevSttTime, prevPlayerPosition);
                                        }
                                    } else {
                                        Log.i(TAG, "Channel " + majorChannel + "-" + minorChannel + ": loop source jumps from end to beginning.");
                                        updateSttOffset(prevSttTime, prevPlayerPosition);
                                    }
                                }
                            }
                        }
                    }
                    seekPending = false;
                    break;

                case MSG_ON_AUDIO_PIDS_DECTECTED:
                    processAudioTracks((List<ServiceLocationElement>) msg.obj);
                    break;

                default:
                    ret = false;
                    Log.w(TAG, "Unhandled message code: " + msg.what);
                    break;
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "Internal runtime error.", e);
            return true;
        }

        return ret;
    }

    /**
     * Both null gives -1, one null or a nonzero compareTo gives CHANGE_DTV_PROGRAM, equal
     * compareTo with a different audio language gives CHANGE_AUDIO_TRACK, and the same object or
     * the same language gives 0.
     */
    private static int compareEventItems(EitItem oldEItem, EitItem newEItem) {
        int ret = 0;
        if ((oldEItem == null) && (newEItem == null)) {
            ret = -1;
        } else if ((oldEItem == null) || (newEItem == null)) {
            ret = CHANGE_DTV_PROGRAM;
        } else if (oldEItem != newEItem) {
            int timeComparison = oldEItem.compareTo(newEItem);
            if (timeComparison != 0) {
                ret = CHANGE_DTV_PROGRAM;
            } else if (!(oldEItem.getAudioLanguage().equals(newEItem.getAudioLanguage()))) {
                ret = CHANGE_AUDIO_TRACK;
                Log.i(TAG, "EIT Event Audio Language gets updated: eventID = " + oldEItem.getEventId());
            }
        }

        return ret;
    }

    /**
     * Example: playerStartMs 1,000,000, position 5,000 and STT 900,000 give an offset of 105,000,
     * so getPlayerTime returns exactly 900,000 at that position and advances with the position
     * after it.
     */
    private void updateSttOffset(long sttTime, long currPlayerPosition) {
        this.sttTimeOffsetMs = (playerStartMs + currPlayerPosition) - sttTime;
        Log.i(TAG, "Channel " + majorChannel + "-" + minorChannel + ": Updated mSttTimeOffsetMs = " + sttTimeOffsetMs + ", sttTime: " + sttTime + ", currPos: " + currPlayerPosition);
        if (!sttReceived) {
            // first STT for the channel, re-evaluate the current event
            sttReceived = true;
            // On the first STT after reset, events that arrived before a usable clock are searched
            // again if none was applied yet.
            if (!currentEventDetected && mEventMap.size() > 0) {
                EitItem current = findCurrentEvent(new ArrayList<>(mEventMap.values()));
                if (current != null) {
                    if (handler != null) {
                        handler.sendMessage(handler.obtainMessage(MSG_ON_PROCESS_CURRENT_EVENT, current.getEventId()));
                        Log.i(TAG, "After receiving first STT, find current event: eventID = " + current.getEventId());
                    }
                }
            }
        } else if ((sttTime < earliestSttTime) && (currPlayerPosition < earliestSttPosition))
        {
            Log.i(TAG, "Updated the earliest STT time by " +
                    (sttTime - earliestSttTime) + "ms ("+ earliestSttTime +" to "+ sttTime + ")" +
                    ", posDiff: "+(currPlayerPosition - earliestSttPosition)+" (" + earliestSttPosition +" to "+ currPlayerPosition+")");
            earliestSttTime = sttTime;
            earliestSttPosition = currPlayerPosition;
        }
        // Every offset change re-resolves the current event, because player time has moved.
        notifyCurrentEvent();
    }


    /**
     * Only elements with stream type 0x81 are counted; each adds its PID under its language and
     * the language to audioLanguageList. That list is rebuilt from this call alone and repeats a
     * language given twice. A null list changes nothing.
     */
    private void processAudioTracks(List<ServiceLocationElement> vctServiceElements) {
        if (vctServiceElements != null) {
            List<String> audioTracks = new ArrayList<String>();
            for (ServiceLocationElement element : vctServiceElements) {
                if (element.getStreamType() == 0x81) {
                    String audioLanguage = element.getAudioLanguage();
                    List<Integer> pids;
                    if (!audioLanguageToPids.containsKey(audioLanguage)) {
                        pids = new ArrayList<>();
                    } else {
                        pids = audioLanguageToPids.get(audioLanguage);
                    }
                    pids.add(element.getPacketID());
                    audioLanguageToPids.put(audioLanguage, pids);
                    Log.i(TAG, "Build AudioLanguageToPID Map: Audio Language: " + element.getAudioLanguage()
                          + ", PID is: " + element.getPacketID());
                    audioTracks.add(audioLanguage);
                }
            }

            audioLanguageList = TextUtils.join(",", audioTracks);

            String currentAudioLanguageList = buildAudioLanguageList();
            // The player is told only when the merged list differs from the last one sent.
            if (!currentAudioLanguages.equals(currentAudioLanguageList)) {
                Log.i(TAG, "processAudioTracksFromVCT: " + currentAudioLanguageList + " vs " + currentAudioLanguages);
                currentAudioLanguages = currentAudioLanguageList;
                player.onAudioLanguagesChanged(currentAudioLanguages);
            }
        }
    }

    /**
     * Current means the end is after player time and the start at most 2000 ms ahead. Example: a
     * start 1,500 ms ahead gives true; 60,000 ms ahead gives false and queues
     * MSG_ON_PROCESS_CURRENT_EVENT in 60,000 ms. An event that has ended gives false and queues
     * nothing.
     */
    private boolean isEventCurrent(EitItem item) {
        boolean ret = false;
        long currTime = getPlayerTime();
        long startTimeInMs = item.getStartTimeUtcMillis();

        if (item.getEndTimeUtcMillis() > currTime) {
            if (currTime < startTimeInMs) {
                long diffInMs = startTimeInMs - currTime;
                if (diffInMs <= 2000L) {
                    // It's a future event, but it starts within the tolerance.
                    ret = true;
                } else {
                    // It's a future event, set alarm.
                    if (debugEnabled) {
                        Log.d(TAG, "Update next Tv Event " + item.getEventId() + " after " + diffInMs);
                    }
                    if (handler != null) {
                        int eventId = item.getEventId();
                        handler.sendMessageDelayed(handler.obtainMessage(MSG_ON_PROCESS_CURRENT_EVENT, eventId), diffInMs);
                    }
                }
            } else {
                // It's a current event.
                ret = true;
            }
        }

        return ret;
    }

    /**
     * Returns the first item in list order that starts at most 2000 ms after player time and ends
     * at or after it; for copies of mEventMap that order is the HashMap's. Returns null for an
     * empty list or no match.
     */
    private EitItem findCurrentEvent(List<EitItem> eitItems) {
        if (!eitItems.isEmpty()) {
            long currPlayerTime = getPlayerTime();

            for (EitItem item : eitItems) {
                if ((item.getStartTimeUtcMillis() > currPlayerTime + SYNC_TOLLORANCE)
                    || (item.getEndTimeUtcMillis() < currPlayerTime)) {
                    continue;
                }
                return item;
            }

            Log.i(TAG, "getCurrentProgram: can't find current program: currPlayerTime = " + currPlayerTime + " , currSysTime = " + System.currentTimeMillis());
        }
        return null;
    }

    private void scheduleNextEvent() {
        EitItem current = this.currentEvent;
        long expireTime;
        // Live mode keeps 90 minutes of past events, but nothing ending before the player start in
        // broadcast time (playerStartMs - sttTimeOffsetMs is player time at position 0).
        if (liveMode) {
            expireTime = getPlayerTime();
            expireTime -= (90*60*1000); //keep 90 minutes of past events
            expireTime = Math.max((playerStartMs - sttTimeOffsetMs), expireTime);
        } else {
            // keep events since the player start
            expireTime = playerStartMs - sttTimeOffsetMs;
        }


        // Iterates a copy so that entries can be removed from the map inside the loop.
        List<EitItem> events = new ArrayList<>(mEventMap.values());
        int eventExpired = 0;
        for (EitItem event : events) {
            if (event.getEndTimeUtcMillis() <= expireTime) {
                eventExpired++;
                mEventMap.remove(event.getEventId());
            }
        }

        Log.i(TAG, "Removed " + eventExpired + " expired events from the event map (" + mEventMap.size() + " events)");

        // The search starts from the end of the current event, or from player time when none is
        // set.
        long now = current != null ? current.getEndTimeUtcMillis() : getPlayerTime();
        EitItem next = null;
        long deltaShortest = Long.MAX_VALUE;
        long deltaStart;
        long deltaEnd;
        for (EitItem item : new ArrayList<>(mEventMap.values())) {
            deltaStart = item.getStartTimeUtcMillis() - now; // time to the beginning of an event
            // An event already running at that instant is ranked by its time left; events ended by
            // then are skipped, and the smallest positive key wins, the first one seen on ties.
            if ((deltaStart <= 0) && ((deltaEnd = item.getEndTimeUtcMillis() - now) > 0)) {
                // it is already started and haven't ended
                deltaStart = deltaEnd;
            }

            if (deltaStart > 0) {
                if (deltaStart < deltaShortest) {
                    deltaShortest = deltaStart;
                    next = item;
                }
            }
        }

        if (next == null) {
            Log.i(TAG, "Can't find next event in event table (" + mEventMap.size() + " events)");
        } else {
            // The delay runs from player time to the chosen event's start, so an event that has
            // already begun is processed at once.
            long duration = next.getStartTimeUtcMillis() - getPlayerTime();
            if (handler != null) {
                Message msg = handler.obtainMessage(MSG_ON_PROCESS_CURRENT_EVENT, next.getEventId());
                if (duration > 0) {
                    handler.sendMessageDelayed(msg, duration);
                } else {
                    handler.sendMessage(msg);
                }
            }
            Log.i(TAG, "Next event will start after " + duration + "ms, currPos: "
                    + player.getCurrentPosition() + " , Next Event Info: " + next);
        }
    }


    /**
     * Event languages missing from the VCT list are prepended in their own order. Example: VCT
     * "eng,spa" and event "fre,ger" give "fre,ger,eng,spa"; either list alone is returned
     * unchanged.
     */
    private String buildAudioLanguageList() {
        String result;
        if (eventAudioLanguage.isEmpty()) {
            result = audioLanguageList;
        } else if (audioLanguageList.isEmpty()) {
            result = eventAudioLanguage;
        } else {
            // Prepend event audio languages missing from the PID based list
            result = audioLanguageList;
            String[] audioLanguages = eventAudioLanguage.split(",");
            for (int i = audioLanguages.length-1; i >= 0; i--) {
                // contains is a substring test on the whole comma-joined string.
                if (!audioLanguageList.contains(audioLanguages[i])) {
                    result = audioLanguages[i] + "," + result;
                }
            }
        }
        return result;
    }

    /**
     * Logs the future event that starts soonest and the past event that ended most recently; an
     * event spanning player time is in neither.
     */
    private void logClosestEvents() {
        long durationClosestPrev = Long.MAX_VALUE;
        long durationClosestNext = Long.MAX_VALUE;
        EitItem itemClosestPrev = null;
        EitItem itemClosestNext = null;
        List<EitItem> items = new ArrayList<>(mEventMap.values());
        long now = getPlayerTime();
        for (EitItem item : items) {
            long duration = item.getStartTimeUtcMillis() - now;
            if (duration > 0) {
                if (duration < durationClosestNext) {
                    itemClosestNext = item;
                    durationClosestNext = duration;
                }
            }
            else {
                duration = now - item.getEndTimeUtcMillis();
                if ((duration > 0) && (duration < durationClosestPrev)) {
                    itemClosestPrev = item;
                    durationClosestPrev = duration;
                }
            }
        }

        if (itemClosestPrev != null) {
            Log.i(TAG, "closest prev event: " + durationClosestPrev + " ms, " + itemClosestPrev);
        }

        if (itemClosestNext != null) {
            Log.i(TAG, "closest next event: " + durationClosestNext + " ms, " + itemClosestNext);
        }
    }


    /**
     * Example: with the offset of 105,000 set at position 5,000 for STT 900,000, position 8,000
     * gives 1,000,000 + 8,000 - 105,000 = 903,000.
     */
    private long getPlayerTime() {
        long position = player.getCurrentPosition();
        long currentTime = playerStartMs + position - sttTimeOffsetMs;
        if (debugEnabled) {
            long sysTime = System.currentTimeMillis();
            Log.d(TAG, "currentTime = " + currentTime + " ; System.currentTimeMillis() = "
                    + sysTime + " ; diff = " + (currentTime - sysTime));
        }

        return currentTime;
    }

    /**
     * Keeps currentEvent while player time is in its start-inclusive, end-exclusive range,
     * otherwise takes findCurrentEvent's match, and queues it for processing; reprocessing an
     * unchanged current event only marks it detected.
     */
    private void notifyCurrentEvent() {
        EitItem currEvent = null;
        if (currentEvent != null) {
            long currPlayerTime = getPlayerTime();
            long startTimeInMs = currentEvent.getStartTimeUtcMillis();
            long endTimeInMs = currentEvent.getEndTimeUtcMillis();
            if ((currPlayerTime >= startTimeInMs) && (currPlayerTime < endTimeInMs) ) {
                currEvent = currentEvent;
            }
        }
        if (currEvent == null) {
            if (mEventMap == null || mEventMap.isEmpty())
                return;

            currEvent =  findCurrentEvent(new ArrayList<>(mEventMap.values()));
            if (currEvent == null)
                return;
        }

        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(MSG_ON_PROCESS_CURRENT_EVENT, currEvent.getEventId()));
        }
    }

}

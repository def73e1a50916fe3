/*
 * Wraps a PsipParser and turns its transport-stream callbacks into channel, EIT, audio-PID and
 * system-time events for one PsipEventListener. feedTSStream records the base PID 8187 when no PID
 * is registered yet, then passes the bytes to the parser. The parser reports ETT and EIT PIDs,
 * which the anonymous TsOutputListener adds to mPidSet. VCT callbacks build TunerChannel objects
 * stamped with the frequency and modulation from startDetecting and keep them by program number,
 * so later EIT callbacks can reuse them. startDetecting calls reset first, which clears the parser
 * and every per-scan set and map so a new tuning starts empty.
 */
package com.amazon.android.frankexoplayer2.extractor.ts.psip;

import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.amazon.android.frankexoplayer2.extractor.ts.psip.data.PsiData;
import com.amazon.android.frankexoplayer2.extractor.ts.psip.data.PsipData;
import com.amazon.android.frankexoplayer2.extractor.ts.psip.data.Track;
import com.amazon.android.frankexoplayer2.extractor.ts.psip.data.TunerChannel;
import com.amazon.android.frankexoplayer2.extractor.ts.psip.parser.PsipParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"WeakerAccess", "unused", "boxing"})
public class PsipReader {
    private static final boolean DEBUG = false;
    private static final String TAG = "PSIP Reader";

    // Sentinel meaning no particular program; it is the default for mProgramNumber until
    // startDetecting stores another value.
    public static final int ALL_PROGRAM_NUMBERS = -1;

    // Listener for PSIP related events.
    public interface PsipEventListener {
        // Callback when a channel is detected.
        void onChannelDetected(TunerChannel tunerChannel, boolean newlyAdded);
        // Callback when EIT event is detected.
        void onEITEventDetected(TunerChannel tunerChannel, List<PsipData.EitItem> eitItems);
        // Callback when the scan is done.
        void onChannelScanDone();
        // Callback when the list of audio components is parsed
        void onVctAudioPIDsParsed(int majorChannelNumber, int minorChannelNumber, List<PsipData.ServiceLocationElement> audioComponentList);
        // Callback when the STT is parsed
        void onSttTimeParsed(long time);
    }

    // PIDs recorded through startListening; feedTSStream tests it for emptiness to decide whether
    // to seed it with 8187, and reset empties it again.
    private final Set<Integer> mPidSet = new HashSet<>();
    private PsipEventListener mPsipEventListener;
    private PsipParser mPsipParser;
    private boolean mEnabled = true;
    private int mFrequency;
    private String mModulation;
    // Program numbers already reported by a VCT item; a repeat VCT item for the same number is
    // reported with newlyAdded false.
    private final Set<Integer> mVctProgramNumberSet = new HashSet<>();
    // Latest TunerChannel per program number; a later VCT item for the same number replaces the
    // earlier entry, and onEitItemParsed looks channels up here.
    private final SparseArray<TunerChannel> mChannelMap = new SparseArray<>();
    // Sticky caption flag per program number: once true it stays true until reset, even if later
    // VCT items carry no caption tracks.
    private final SparseBooleanArray mVctCaptionTracksFound = new SparseBooleanArray();
    // Sticky caption flag per EIT source id, kept the same way as the VCT flag.
    private final SparseBooleanArray mEitCaptionTracksFound = new SparseBooleanArray();
    // Store the wanted program number here for future usage, though it is not used right now.
    private int mProgramNumber = ALL_PROGRAM_NUMBERS;

    // Leaves the listener null, so events are dropped until setPsipEventListener is called.
    public PsipReader() {
        // mTsOutputListener is a field initializer, and those run before the constructor body, so
        // the parser receives a non-null listener here.
        mPsipParser = new PsipParser(mTsOutputListener);
        mPidSet.clear();
        Log.i(TAG, "Create one default instance of PSIP Reader: " + mPsipEventListener);
    }

    public PsipReader(PsipEventListener psipEventListener) {
        mPsipEventListener = psipEventListener;
        mEnabled = true;
        mPsipParser = new PsipParser(mTsOutputListener);
        mPidSet.clear();
        Log.i(TAG, "Create one instance of PSIP Reader: " + mPsipEventListener);
    }

    // Adds a PID only if it is not already present; the debug log prints it as four hex digits,
    // for example 0x1ffb.
    private void startListening(final int pid) {
        if (!mPidSet.contains(pid)) {
            if (DEBUG) {
                Log.i(TAG, "Start listening to pid " + String.format("0x%04x", pid));
            }
            mPidSet.add(pid);
        }
    }

    public void feedTSStream(byte[] buffer, int offset, int size) {
        // True after construction or after reset, so the first feed following either one records
        // the base PID.
        if (mPidSet.isEmpty()) {
            // Listen to the ATSC PSIP base pid (0x1FFB) when no pid is registered yet.
            startListening(8187);
        }
        if (mPsipParser != null) {
            mPsipParser.feedTSData(buffer, offset, size);
        }
    }

    // Delegates straight to the parser without a null check on mPsipParser.
    public List<TunerChannel> getMalFormedChannels() {
        return mPsipParser.getMalFormedChannels();
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void reset() {
        if (DEBUG) {
            Log.i(TAG, "reset");
        }

        // Clears the parser state together with all per-scan collections, so channels, caption
        // flags and PIDs from an earlier scan do not leak into the next one.
        mPsipParser.reset();
        mPidSet.clear();
        mVctProgramNumberSet.clear();
        mVctCaptionTracksFound.clear();
        mEitCaptionTracksFound.clear();
        mChannelMap.clear();
    }

    public void setEnableFlag(final boolean flag) {
        mEnabled = flag;
    }

    // Set the listener that receives the detected PSIP events.
    public void setPsipEventListener(PsipEventListener psipEventListener) {
        mPsipEventListener = psipEventListener;
        Log.i(TAG, "Set PSIP EventListener: " + mPsipEventListener);
    }

    // Start detecting channels/programs: resets the state and stores the tuning parameters.
    public void startDetecting(int frequency, String modulation, int programNumber) {
        // Reset must come first; the new frequency and modulation are then stamped on every
        // TunerChannel built from later VCT items.
        reset();
        mFrequency = frequency;
        mModulation = modulation;
        mProgramNumber = programNumber;
    }

    // Receives the parser's callbacks and updates this reader's maps before forwarding events to
    // mPsipEventListener.
    private final PsipParser.TsOutputListener mTsOutputListener = new PsipParser.TsOutputListener() {
        @Override
        public void onEttPidDetected(int pid) {
            startListening(pid);
        }

        @Override
        public void onEitPidDetected(int pid) {
            startListening(pid);
        }

        /**
         * To detect caption tracks the PMT items are attached to the VCT (in a List<PmtItem>).
         * The algorithm is
         * 1- If has caption tracks detected in the current VCT, return true.
         * 2- Else if VCT is already parsed and has caption tracks, return true.
         * 3- Otherwise return false.
         */
        @Override
        public void onVctItemParsed(PsipData.VctItem vctItem, List<PsiData.PmtItem> pmtItems) {
            if (DEBUG) {
                Log.i(TAG, "onVctItemParsed: pmtItems " + pmtItems);
            }
            // Audio and caption tracks from every PMT item are flattened into two lists; PMT items
            // returning null lists are skipped.
            TunerChannel tunerChannel = new TunerChannel(vctItem, pmtItems);
            List<Track.AtscAudioTrack> audioTracks = new ArrayList<>();
            List<Track.AtscCaptionTrack> captionTracks = new ArrayList<>();
            for (PsiData.PmtItem pmtItem : pmtItems) {
                if (pmtItem.getAudioTracks() != null) {
                    audioTracks.addAll(pmtItem.getAudioTracks());
                }
                if (pmtItem.getCaptionTracks() != null) {
                    captionTracks.addAll(pmtItem.getCaptionTracks());
                }
            }
            final int programNumber = vctItem.getProgramNumber();
            // Example: program 3 first arrives with captions, so the flag is stored as true; a
            // later VCT item for program 3 without captions still gets setHasCaptionTrack, though
            // its caption list is empty.
            boolean hasCaptionTracks = mVctCaptionTracksFound.get(programNumber) || !captionTracks.isEmpty();
            mVctCaptionTracksFound.put(programNumber, hasCaptionTracks);
            if (hasCaptionTracks) {
                tunerChannel.setHasCaptionTrack();
            }
            tunerChannel.setAudioTracks(audioTracks);
            tunerChannel.setCaptionTracks(captionTracks);
            tunerChannel.setFrequency(mFrequency);
            tunerChannel.setModulation(mModulation);
            if (DEBUG) {
                Log.i(TAG, "onVctItemParsed: mFrequency " + mFrequency + ", mModulation " + mModulation);
            }
            mChannelMap.put(tunerChannel.getProgramNumber(), tunerChannel);
            // A channel counts as new only the first time its program number is seen since the
            // last reset.
            boolean newlyAdded = true;
            if (mVctProgramNumberSet.contains(programNumber)) {
                newlyAdded = false;
            } else {
                mVctProgramNumberSet.add(programNumber);
            }
            if (DEBUG) {
                Log.i(TAG, "onVctItemParsed: tunerChannel " + tunerChannel
                        + ", newlyAdded " + newlyAdded);
            }
            if (mPsipEventListener != null) {
                mPsipEventListener.onChannelDetected(tunerChannel, newlyAdded);
            }
        }

        @Override
        public void onAllVctItemsParsed() {
            if (DEBUG) {
                Log.i(TAG, "onAllVctItemsParsed: size " + mChannelMap.size());
            }
            if (mPsipEventListener != null) {
                mPsipEventListener.onChannelScanDone();
            }
        }

        @Override
        public void onPatDetected(List<PsiData.PatItem> patItemList) {
            if (DEBUG) {
                Log.i(TAG, "onPatDetected: patItemList " + patItemList);
            }
        }

        @Override
        public void onEitItemParsed(PsipData.VctItem vctItem, List<PsipData.EitItem> eitItems) {
            // Once any event of a source has a caption track, all its events are marked as having one.
            int sourceId = vctItem.getSourceId();
            // Source id 0 is skipped entirely: no caption bookkeeping and no EIT event is sent.
            if (sourceId == 0) {
                return;
            }
            boolean eitTrackFound = mEitCaptionTracksFound.get(sourceId);
            // If an earlier call already found captions for this source, the loop breaks at once;
            // otherwise it stops at the first item with a non-empty caption list.
            for (PsipData.EitItem eitItem : eitItems) {
                if (eitTrackFound) {
                    break;
                }
                final List<Track.AtscCaptionTrack> captionTracks = eitItem.getCaptionTracks();
                if (captionTracks != null && !captionTracks.isEmpty()) {
                    eitTrackFound = true;
                }
            }
            mEitCaptionTracksFound.put(sourceId, eitTrackFound);

            // Every item in the batch is marked, including items that carry no caption tracks of
            // their own.
            if (eitTrackFound) {
                for (PsipData.EitItem eitItem : eitItems) {
                    eitItem.setHasCaptionTrack();
                }
            }

            TunerChannel tunerChannel = mChannelMap.get(vctItem.getProgramNumber());
            // For an EIT whose program has no VCT-built channel, a bare channel is made from the
            // VCT item with no PMT list, so it lacks tracks, frequency and modulation.
            if (tunerChannel == null) {
                tunerChannel = new TunerChannel(vctItem, null);
            }
            if (DEBUG) {
                Log.i(TAG, "onEitItemParsed: vctItem " + vctItem + ", eitItems " + eitItems);
            }
            if (tunerChannel != null && mPsipEventListener != null) {
                mPsipEventListener.onEITEventDetected(tunerChannel, eitItems);
            }
        }

        @Override
        public void onVctAudioPIDsParsed(int majorChannelNumber, int minorChannelNumber, List<PsipData.ServiceLocationElement> audioComponentList) {
            if (mPsipEventListener != null) {
                mPsipEventListener.onVctAudioPIDsParsed(majorChannelNumber, minorChannelNumber, audioComponentList);
            }
        }

        @Override
        public void onSttTimeParsed(long time) {
            if (mPsipEventListener != null) {
                mPsipEventListener.onSttTimeParsed(time);
            }
        }
    };
}

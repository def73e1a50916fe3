/*
 * Hold the PAT and PMT entries built from transport stream sections. The parser creates one
 * PatItem for each nonzero program number of a PAT section, and one PmtItem for each elementary
 * stream of a PMT section. It hands both to its listener unchanged.
 */
package com.amazon.android.frankexoplayer2.extractor.ts.psip.data;

import java.util.List;

/**
 * MPEG-2 program specific information (ISO/IEC 13818-1 2.4.4): entries of the program association
 * and program map tables.
 */
public final class PsiData {
    /**
     * The class is never instantiated and serves only to group the nested item classes.
     */
    private PsiData() {
    }

    /**
     * One program of the PAT: a program number and the PID of its PMT.
     */
    public static class PatItem {
        private final int programNo;
        private final int pmtPid;

        public PatItem(int programNo, int pmtPid) {
            this.programNo = programNo;
            this.pmtPid = pmtPid;
        }

        public int getProgramNo() {
            return programNo;
        }

        public int getPmtPid() {
            return pmtPid;
        }

        @Override
        public String toString() {
            // Both numbers print in hex, so program 16 with PMT PID 256 shows as "Program No: 10
            // PMT Pid: 100".
            return String.format("Program No: %x PMT Pid: %x", programNo, pmtPid);
        }
    }

    /**
     * One elementary stream of a PMT with the audio and caption tracks its descriptors announce.
     */
    public static class PmtItem {
        private final int streamType;
        private final int esPid;
        private final List<Track.AtscAudioTrack> audioTracks;
        private final List<Track.AtscCaptionTrack> captionTracks;

        public PmtItem(int streamType, int esPid, List<Track.AtscAudioTrack> audioTracks,
                       List<Track.AtscCaptionTrack> captionTracks) {
            this.streamType = streamType;
            this.esPid = esPid;
            // The lists are stored as given, not copied, so later changes made through the
            // caller's references show in the getters and in toString.
            this.audioTracks = audioTracks;
            this.captionTracks = captionTracks;
        }

        public List<Track.AtscAudioTrack> getAudioTracks() {
            return audioTracks;
        }

        public List<Track.AtscCaptionTrack> getCaptionTracks() {
            return captionTracks;
        }

        @Override
        public String toString() {
            // Both lists must be non-null, because their sizes are read here.
            return String.format("Stream Type: %x PID: %x audio tracks: %d caption tracks: %d",
                    streamType, esPid, audioTracks.size(), captionTracks.size());
        }
    }
}

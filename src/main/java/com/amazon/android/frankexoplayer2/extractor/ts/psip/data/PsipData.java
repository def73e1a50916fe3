/*
 * Hold the ATSC PSIP entries the parser reports: one VctItem per virtual channel of a VCT section,
 * one EitItem per event of an EIT section and one ServiceLocationElement per element of a service
 * location descriptor. EitItem is the only one with mutable state, its caption flag. When an ETT's
 * text arrives later, the parser joins it in by copying the item with copyTo(description) rather
 * than changing the item. EitItem times are UTC milliseconds, and the end is derived from the
 * start and a length in whole seconds.
 */
package com.amazon.android.frankexoplayer2.extractor.ts.psip.data;

import java.util.ArrayList;
import java.util.List;

/**
 * ATSC PSIP (A/65) entries: virtual channels of the VCT, events of the EIT and the elements of a
 * channel's service location descriptor.
 */
public final class PsipData {
    /**
     * The class is never instantiated and serves only to group the nested item classes.
     */
    private PsipData() {
    }

    /**
     * One virtual channel of a terrestrial or cable VCT.
     */
    public static class VctItem {
        private final String shortName;
        private final int majorChannelNumber;
        private final int minorChannelNumber;
        private final int programNumber;
        /**
         * The parser stores VCT entries by this id and looks them up when an EIT section or an ETM
         * id names the same source.
         */
        private final int sourceId;

        public VctItem(String shortName, int majorChannelNumber, int minorChannelNumber,
                       int programNumber, int sourceId) {
            this.shortName = shortName;
            this.majorChannelNumber = majorChannelNumber;
            this.minorChannelNumber = minorChannelNumber;
            this.programNumber = programNumber;
            this.sourceId = sourceId;
        }

        public int getMajorChannelNumber() {
            return majorChannelNumber;
        }

        public int getMinorChannelNumber() {
            return minorChannelNumber;
        }

        public int getProgramNumber() {
            return programNumber;
        }

        public int getSourceId() {
            return sourceId;
        }

        @Override
        public String toString() {
            return String.format("ShortName: %s Major: %d Minor: %d ProgramNumber: %d SourceId: %d",
                    shortName, majorChannelNumber, minorChannelNumber, programNumber, sourceId);
        }
    }

    /**
     * One event of an EIT, with its extended text from the ETT when one was received.
     */
    public static class EitItem implements Comparable<EitItem> {
        private final int eventId;
        private final long startTimeUtcMillis;
        private final int lengthInSecond;
        private final String titleText;
        /**
         * This is null when no ETT text for the event had arrived when the item was built, because
         * the parser passes the result of a map lookup that may miss.
         */
        private final String description;
        private final String contentRating;
        private final String audioLanguage;
        private final List<Track.AtscCaptionTrack> captionTracks;
        /**
         * Set only through setHasCaptionTrack and carried over by copyTo; toString counts captions
         * as present when this is set or the list is non-empty.
         */
        private boolean hasCaptionTrack;

        /**
         * @param contentRating the rating texts of the content advisory descriptor, comma
         *                      separated, or "" when the event has none
         * @param audioLanguage the audio language codes, comma separated, or ""
         */
        public EitItem(int eventId, long startTimeUtcMillis, int lengthInSecond, String titleText,
                       String description, String contentRating, String audioLanguage,
                       List<Track.AtscCaptionTrack> captionTracks) {
            this.eventId = eventId;
            this.startTimeUtcMillis = startTimeUtcMillis;
            this.lengthInSecond = lengthInSecond;
            this.titleText = titleText;
            this.description = description;
            this.contentRating = contentRating;
            this.audioLanguage = audioLanguage;
            this.captionTracks = captionTracks;
        }

        public int getEventId() {
            return eventId;
        }

        public long getStartTimeUtcMillis() {
            return startTimeUtcMillis;
        }

        public long getEndTimeUtcMillis() {
            // The 1000L makes the multiplication long; a start of 1,000,000 ms with a length of
            // 3600 s gives an end of 4,600,000 ms.
            return startTimeUtcMillis + lengthInSecond * 1000L;
        }

        public String getContentRating() {
            return contentRating;
        }

        public String getAudioLanguage() {
            return audioLanguage;
        }

        public List<Track.AtscCaptionTrack> getCaptionTracks() {
            return captionTracks;
        }

        /**
         * Marks the event as captioned, also when its own caption list is empty.
         */
        public void setHasCaptionTrack() {
            hasCaptionTrack = true;
        }

        /**
         * Returns a copy of this item.
         */
        public EitItem copyTo() {
            // The description is kept as is, and the copy still gets its own caption list.
            return copyTo(description);
        }

        /**
         * Returns a copy of this item with another description.
         */
        public EitItem copyTo(String description) {
            EitItem copy = new EitItem(eventId, startTimeUtcMillis, lengthInSecond, titleText,
                    description, contentRating, audioLanguage, new ArrayList<>(captionTracks));
            // The constructor has no parameter for the flag, so it must be carried over here or
            // the copy would lose it.
            copy.hasCaptionTrack = hasCaptionTrack;
            return copy;
        }

        /**
         * Orders by start time, then by end time; 0 means both times are equal.
         */
        @Override
        public int compareTo(EitItem other) {
            // eventId is not consulted, so two different events with equal start and length
            // compare as 0. Start 0 with length 60 s against start 0 with length 120 s compares
            // the ends, 60,000 against 120,000, and gives a negative result.
            int result = Long.compare(startTimeUtcMillis, other.startTimeUtcMillis);
            if (result == 0) {
                result = Long.compare(getEndTimeUtcMillis(), other.getEndTimeUtcMillis());
            }
            return result;
        }

        @Override
        public String toString() {
            return String.format("EventId: %d StartTime: %d EndTime: %d Title: %s Description: %s"
                            + " ContentRating: %s AudioLanguage: %s HasCaptionTrack: %b",
                    eventId, startTimeUtcMillis, getEndTimeUtcMillis(), titleText, description,
                    contentRating, audioLanguage, hasCaptionTrack || !captionTracks.isEmpty());
        }
    }

    /**
     * One elementary stream listed in a VCT service location descriptor.
     */
    public static class ServiceLocationElement {
        private final int streamType;
        private final int packetID;
        private final String audioLanguage;

        /**
         * The parser passes the PID masked to 13 bits and a three-byte language with NUL
         * characters removed.
         */
        public ServiceLocationElement(int streamType, int packetID, String audioLanguage) {
            this.streamType = streamType;
            this.packetID = packetID;
            this.audioLanguage = audioLanguage;
        }

        /**
         * The stream type; 0x81 is AC-3 audio.
         */
        public int getStreamType() {
            return streamType;
        }

        public int getPacketID() {
            return packetID;
        }

        /**
         * The ISO 639 language code of the stream, or "" when none is given.
         */
        public String getAudioLanguage() {
            return audioLanguage;
        }

        @Override
        public String toString() {
            // Type and PID print in hex, so type 129 with PID 49 shows as "StreamType: 0x81 PID:
            // 0x31".
            return String.format("StreamType: 0x%x PID: 0x%x Language: %s", streamType, packetID, audioLanguage);
        }
    }
}

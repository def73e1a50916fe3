/*
 * Gathers what is known about one virtual channel: its VCT entry, the streams of its PMT, and the
 * audio tracks, caption tracks, frequency and modulation set afterwards through setters. The
 * program number and the virtual major and minor numbers are read through from the VCT entry
 * rather than stored twice. The parser builds one with no stream list for each VCT entry whose
 * program is missing from the PAT.
 */
package com.amazon.android.frankexoplayer2.extractor.ts.psip.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel found on a tuned frequency: its VCT entry, the streams of its PMT and the tracks
 * those announce.
 */
public class TunerChannel {
    private final PsipData.VctItem vctItem;
    private final List<PsiData.PmtItem> pmtItems;
    private boolean hasCaptionTrack;
    /**
     * The track lists start empty rather than null, so toString can read their sizes before either
     * setter is called.
     */
    private List<Track.AtscAudioTrack> audioTracks = new ArrayList<>();
    private List<Track.AtscCaptionTrack> captionTracks = new ArrayList<>();
    /**
     * Frequency stays 0 and modulation stays null until their setters run, and toString prints
     * them as they are.
     */
    private int frequency;
    private String modulation;

    /**
     * @param vctItem the channel's VCT entry
     * @param pmtItems the streams of its PMT, or null when no PMT is known
     */
    public TunerChannel(PsipData.VctItem vctItem, List<PsiData.PmtItem> pmtItems) {
        // vctItem must not be null, because the number getters and toString dereference it.
        this.vctItem = vctItem;
        // A null list becomes an empty one, so channels without a PMT still report 0 streams.
        this.pmtItems = pmtItems != null ? pmtItems : new ArrayList<PsiData.PmtItem>();
    }

    public void setHasCaptionTrack() {
        hasCaptionTrack = true;
    }

    public void setAudioTracks(List<Track.AtscAudioTrack> audioTracks) {
        this.audioTracks = audioTracks;
    }

    public void setCaptionTracks(List<Track.AtscCaptionTrack> captionTracks) {
        this.captionTracks = captionTracks;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setModulation(String modulation) {
        this.modulation = modulation;
    }

    public int getProgramNumber() {
        return vctItem.getProgramNumber();
    }

    public int getVirtualMajor() {
        return vctItem.getMajorChannelNumber();
    }

    public int getVirtualMinor() {
        return vctItem.getMinorChannelNumber();
    }

    @Override
    public String toString() {
        return "TunerChannel{" + vctItem + ", streams: " + pmtItems.size()
                + ", audio tracks: " + audioTracks.size() + ", caption tracks: " + captionTracks.size()
                + ", hasCaptionTrack: " + hasCaptionTrack + ", frequency: " + frequency
                + ", modulation: " + modulation + "}";
    }
}

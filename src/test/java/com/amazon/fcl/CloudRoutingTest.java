/*
 * Runs the FCL library with its selected device stopped but the network reported as connected. It
 * runs against a local cloud service server and a connectivity check server whose URLs are set as
 * system properties. setUp saves the configuration from a first library run that selected the
 * device, stops the device, and initializes a fresh library from that configuration with observers
 * recorded by Events. Each test makes a library call and reads the result from the awaited
 * observer callback. Together they check that guide airings, recording rules and default recording
 * settings are served by the cloud.
 */
package com.amazon.fcl;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.amazon.cloudservice.AiringSchedulesProto;
import com.amazon.cloudservice.standin.CloudServiceServer;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.fcl.FclTestSupport.Events;
import com.amazon.fcl.impl.proxy.FrankCloudClientProxy;
import com.amazon.frank.standin.ConnectivityCheckServer;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.TokenManagement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/**
 * Where calls go when the selected device is offline but the internet is up: those with a cloud
 * route reach the stand-in cloud service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudRoutingTest {

    /** A guide date; the cloud guide keeps times in seconds. */
    private static final long DATE = 1700006400L;

    private FclTestSupport mSupport;
    private CloudServiceServer mCloud;
    private ConnectivityCheckServer mConnectivityCheck;
    private final Events mEvents = new Events();
    private FrankClientLib mLib;

    /**
     * Selects the device on a first library, as the app's last run did, then stops the device and
     * starts a new library from the saved configuration.
     */
    @Before
    public void setUp() throws Exception {
        mSupport = new FclTestSupport();
        mCloud = new CloudServiceServer(0);
        mConnectivityCheck = new ConnectivityCheckServer();
        // Set before either library is created in setUp, with getBaseUrl giving the server's
        // address.
        System.setProperty(EndPointStage.ENDPOINT_PROPERTY, mCloud.getBaseUrl());
        System.setProperty(FrankCloudClientProxy.FrankCloudClientFactoryProxy.CONNECTIVITY_CHECK_URL_PROPERTY,
                mConnectivityCheck.getUrl());
        System.setProperty(MAPAccountManager.ACCOUNT_PROPERTY, "amzn1.account.route");
        System.setProperty(TokenManagement.TOKEN_PROPERTY, "Atna|route-token");

        final Events lastRun = new Events();
        mSupport.startSelected(lastRun);
        // The configuration string is the third argument of onSaveConfigurationString.
        final String configuration = (String) lastRun.await("onSaveConfigurationString")[2];
        // Stopping the device after saving leaves a configuration that names a device that no
        // longer answers.
        mSupport.device.stop();

        mLib = mSupport.createLib(mEvents);
        // Observers are attached before initialize, so callbacks from startup are recorded too.
        mLib.getEPGManager().addObserver(mEvents.of(EPGManager.EPGManagerObserver.class));
        mLib.getDvrScheduler().addObserver(mEvents.of(DvrScheduler.DvrSchedulerObserver.class));
        mLib.getContentManager().addObserver(mEvents.of(ContentManager.ContentManagerObserver.class));
        // WIFI and CONNECTED report the internet as up, so calls with a cloud route are expected
        // to reach mCloud.
        mLib.initialize(configuration, NetworkStatusObserver.NetworkType.WIFI,
                NetworkStatusObserver.NetworkStatus.CONNECTED);
    }

    @After
    public void tearDown() throws Exception {
        mSupport.close();
        mCloud.close();
        mConnectivityCheck.close();
        // Only the account and token properties are cleared; every setUp sets all four again.
        System.clearProperty(MAPAccountManager.ACCOUNT_PROPERTY);
        System.clearProperty(TokenManagement.TOKEN_PROPERTY);
    }

    @Test
    public void airingScheduleComesFromTheCloudGuide() throws Exception {
        // Times are in seconds: the airing runs from DATE + 3600 to DATE + 7200.
        mCloud.putAirings(FclTestSupport.CHANNEL_ID, DATE, Collections.singletonList(
                AiringSchedulesProto.AiringInfo.newBuilder().setStartTime(DATE + 3600).setEndTime(DATE + 7200)
                        .setProgramId("EP-news").setProgramTitle("Evening news").build()));

        mLib.getEPGManager().getChannelAiringSchedule("airings", Collections.singletonList(
                new ChannelAiringSchedule.ChannelAiringRequestInfo(FclTestSupport.CHANNEL_ID,
                        Collections.singletonList(new ChannelAiringSchedule.AiringVersion(0, DATE)))));

        // The list is the fourth callback argument, and the first schedule's first versioned list
        // holds the answer.
        final ChannelAiringSchedule.VersionedAiringProgramInfo airings = ((List<ChannelAiringSchedule>)
                mEvents.await("onChannelAiringScheduleReceived")[3]).get(0).getVersionedAiringProgramInfoList().get(0);
        // Requested with version 0 for DATE, the answer comes back as version 1.
        assertEquals(1, airings.getAiringVersion().getVersion());
        assertEquals("Evening news", airings.getProgramInfoList().get(0).getProgramName());
        // Guide seconds become milliseconds: (1700006400 + 3600) * 1000 = 1700010000000.
        assertEquals((DATE + 3600) * 1000, airings.getProgramInfoList().get(0).getProgramStartTime());
    }

    @Test
    public void ruleAddedInTheCloudIsListed() throws Exception {
        // The rule is added first so the list call has a cloud rule to return; its id comes from
        // the success callback's third argument.
        mLib.getDvrScheduler().addSchedulingRule("add", "(eq title \"Evening news\")",
                new DvrScheduler.RuleSettings(null, 0, 0, 60000L, null, "Evening news"), null);
        final String ruleId = ((RecordingRuleInfo) mEvents.await("onAddSchedulingRuleSucceeded")[2])
                .getRecordingRuleId();

        mLib.getContentManager().getRulesList("rules");
        final RecordingRuleInfo rule = ((List<RecordingRuleInfo>) mEvents.await("onRulesListReceived")[3]).get(0);
        assertEquals(ruleId, rule.getRecordingRuleId());
        assertEquals("(eq title \"Evening news\")", rule.getFilterSExpression().get(0));
        // The 60000 ms passed in RuleSettings comes back as the rule's start padding.
        assertEquals(Long.valueOf(60000L), rule.getStartPaddingTime());
    }

    @Test
    public void defaultRecordingSettingsAreKeptInTheCloud() throws Exception {
        final DvrScheduler.RecordingSettings settings = new DvrScheduler.RecordingSettings.Builder()
                .startPaddingTime(120000L).keepAtMostLimit(5)
                .videoQuality(DvrScheduler.RecordingSettings.VideoQuality.HD_PREFERRED).build();
        mLib.getDvrScheduler().setDefaultRecordingSettings("set", settings);
        mEvents.await("onSetDefaultRecordingSettingsSucceeded");

        mLib.getDvrScheduler().getDefaultRecordingSettings("get");
        // The settings read back must equal the ones set, compared through RecordingSettings'
        // equality.
        assertEquals(settings, mEvents.await("onGetDefaultRecordingSettingsSucceeded")[2]);
    }
}

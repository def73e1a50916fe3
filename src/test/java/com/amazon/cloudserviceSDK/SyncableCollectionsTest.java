/*
 * Checks the Whispersync-backed collections of one client from both sides. Items written through a
 * SyncableCollection are read back from a second SyncableStringMap opened on the same dataset.
 * Changes put and flushed through that map reach the collection's update listener tagged ADDITION,
 * MODIFICATION or DELETION. It also covers the deleted-instructions collection, a
 * recording-instruction delta handed to ScheduledProgramsUpdateReceiver, and UserDataVersions.
 * setUp runs both factory initializers before getClient, and tearDown deinitializes the SDK after
 * every test.
 */
package com.amazon.cloudserviceSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.util.Base64;

import com.amazon.cloudservice.ConflictProto;
import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.factory.FrankCloudServiceClientFactory;
import com.amazon.cloudserviceSDK.impl.UserDataVersions;
import com.amazon.cloudserviceSDK.interfaces.CollectionUpdate;
import com.amazon.cloudserviceSDK.interfaces.CollectionUpdateListener;
import com.amazon.cloudserviceSDK.interfaces.FrankCloudServiceClient;
import com.amazon.cloudserviceSDK.interfaces.SyncableCollection;
import com.amazon.device.sync.SyncableDataStore;
import com.amazon.device.sync.SyncableStringMap;
import com.amazon.franktvinput.scheduledprogram.ScheduledProgramsUpdateReceiver;
import com.amazon.identity.auth.device.api.MAPAccountManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Whispersync-backed collections of a FrankCloudServiceClient, as fcl's FrankCloudClientProxy
 * gets them, against another device writing the same datasets.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncableCollectionsTest {
    /**
     * Passed both to the account property and to otherDevice, so the client and the second view
     * open datasets of one account.
     */
    private static final String ACCOUNT = "amzn1.account.collections";
    /**
     * Its getDomain() ends every dataset name opened in this class.
     */
    private static final EndPointStage STAGE = EndPointStage.PROD;

    private Application mApplication;
    /** A device of its own for each test, as the datasets outlive it. */
    private final String mDsn = "DSN-" + System.nanoTime();
    private FrankCloudServiceClient mClient;

    @Before
    public void setUp() throws Exception {
        // Set before any factory call, because the client is never handed the account directly;
        // only this property and otherDevice name it.
        System.setProperty(MAPAccountManager.ACCOUNT_PROPERTY, ACCOUNT);
        mApplication = RuntimeEnvironment.getApplication();
        FrankCloudServiceClientFactory.initializeCloudApplication(mApplication);
        FrankCloudServiceClientFactory.initializeCloudSDK(mApplication);
        // The client is keyed by this test's DSN and STAGE, the same two values otherDevice uses
        // to build dataset names.
        mClient = FrankCloudServiceClientFactory.getInstance().getClient(mDsn, STAGE);
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, failed ones included, so the next setUp initializes the SDK
        // again.
        FrankCloudServiceClientFactory.deinitializeCloudSDK(false);
    }

    /**
     * Local writes must be readable by the other view, yet only the other view's changes appear in
     * updates: R1's add, update and delete leave the list empty, and R2's three flushes give
     * exactly three entries, in order.
     */
    @Test
    public void recordingsAreWrittenAndOtherDevicesChangesReportedByType() throws Exception {
        final SyncableCollection<DVRProto.RecordedProgram> recordings = mClient.getRecordings();
        final List<String> updates = listen(recordings);
        final SyncableStringMap device = otherDevice("Recording");

        assertTrue(recordings.addItem(program("R1", false)));
        assertTrue(recordings.updateItem(program("R1", true)));
        // The other view stores each item under its id as Base64 of its protobuf bytes, so
        // decoding and parsing shows that the update replaced the first value.
        assertTrue(DVRProto.RecordedProgram.parseFrom(decode(device.get("R1"))).getIsWatched());
        assertTrue(recordings.deleteItem(program("R1", true)));
        assertTrue(recordings.getAllItems().isEmpty());

        // Each put is flushed on its own, and the assertion after the last flush expects three
        // separate updates already delivered by then.
        device.put("R2", encode(program("R2", false)));
        device.flush();
        device.put("R2", encode(program("R2", true)));
        device.flush();
        device.remove("R2");
        device.flush();
        assertEquals(Arrays.asList("ADDITION R2", "MODIFICATION R2", "DELETION R2"), updates);
    }

    /**
     * Deleting from the live collection keeps a copy in the deleted collection until
     * deleteItemById removes it there too.
     */
    @Test
    public void deletedRecordingInstructionIsKeptInTheDeletedCollection() throws Exception {
        final SyncableCollection<DVRProto.RecordingInstruction> instructions = mClient.getRecordingInstructions();
        final SyncableCollection<DVRProto.RecordingInstruction> deleted = mClient.getDeletedRecordingInstructions();

        assertTrue(instructions.addItem(instruction("RI1", false)));
        assertTrue(instructions.updateItem(instruction("RI1", true)));
        assertTrue(instructions.deleteItem(instruction("RI1", true)));

        assertTrue(instructions.getAllItems().isEmpty());
        // True here is the value set by updateItem, so the kept copy is the last written version,
        // not the added one.
        assertTrue(deleted.getItemById("RI1").getIsSynced());
        assertTrue(deleted.deleteItemById("RI1"));
        assertTrue(deleted.getAllItems().isEmpty());
    }

    /**
     * The delta's parts are built in created, updated, deleted order but reported as deletions
     * first, then additions, then modifications, in one callback that also carries the list
     * version.
     */
    @Test
    public void recordingInstructionDeltaFromTheBroadcastIsReportedByType() throws Exception {
        final SyncableCollection<DVRProto.RecordingInstruction> instructions = mClient.getRecordingInstructions();
        final List<String> updates = new ArrayList<>();
        final List<String> versions = new ArrayList<>();
        // Delivery may happen on another thread, so the test waits on this latch, counted down
        // once per callback, for at most ten seconds.
        final CountDownLatch received = new CountDownLatch(1);
        instructions.registerUpdateListener(new CollectionUpdateListener<DVRProto.RecordingInstruction>() {
            @Override
            public void onRecieveUpdateFromServer(final List<CollectionUpdate<DVRProto.RecordingInstruction>> list,
                                                  final String serverData) {
                for (CollectionUpdate<DVRProto.RecordingInstruction> update : list) {
                    updates.add(update.getUpdateType() + " " + update.getUpdatedObject().getId());
                }
                versions.add(serverData);
                received.countDown();
            }
        });
        final ConflictProto.RecordingInstructionDelta delta = ConflictProto.RecordingInstructionDelta.newBuilder()
                .addCreatedRecordingInstruction(instruction("RI1", false))
                .addUpdatedRecordingInstruction(instruction("RI2", true))
                .addDeletedRecordingInstructionId("RI3")
                .setCurrentCloudRIListVersion("V7")
                .build();

        // The delta travels Base64-encoded in the providerId extra, and onReceive is called
        // directly with an intent that has no action.
        new ScheduledProgramsUpdateReceiver().onReceive(mApplication, new Intent()
                .putExtra("providerId", Base64.encodeToString(delta.toByteArray(), Base64.DEFAULT)));

        assertTrue(received.await(10, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("DELETION RI3", "ADDITION RI1", "MODIFICATION RI2"), updates);
        // V7 is the delta's currentCloudRIListVersion, handed to the listener as serverData.
        assertEquals(Arrays.asList("V7"), versions);
    }

    /**
     * A local add changes the RecordingInstruction entry of the versions, and a Favorites entry
     * written by the other view reaches both the data-update listener and get().
     */
    @Test
    public void userDataVersionsFollowTheCollectionsAndReportChanges() throws Exception {
        final UserDataVersions versions = mClient.getUserDataVersion();
        final List<String> changes = new ArrayList<>();
        versions.registerDataUpdateListener(() -> changes.add("changed"));

        mClient.getRecordingInstructions().addItem(instruction("RI1", false));
        // Only the prefix is asserted; the test does not fix the rest of the value.
        assertTrue(versions.getVersion("RecordingInstruction").startsWith("D"));

        final SyncableStringMap device = otherDevice("UserDataVersions");
        device.put("Favorites", "D42");
        device.flush();
        // Checked right after flush, so the listener must have run by the time flush returns.
        assertFalse(changes.isEmpty());
        assertEquals("D42", versions.get().get("Favorites"));
    }

    /**
     * Returns the live list the listener appends to, one entry per update made of the type name, a
     * space and the item id, for example ADDITION R2; serverData is ignored.
     */
    private static List<String> listen(final SyncableCollection<DVRProto.RecordedProgram> collection)
            throws Exception {
        final List<String> updates = new ArrayList<>();
        collection.registerUpdateListener((list, serverData) -> {
            for (CollectionUpdate<DVRProto.RecordedProgram> update : list) {
                updates.add(update.getUpdateType() + " " + update.getUpdatedObject().getId());
            }
        });
        return updates;
    }

    /** The named dataset of this device as another device sees it. */
    private SyncableStringMap otherDevice(final String resource) {
        // For otherDevice("Recording") the name is Recording, the DSN and STAGE's domain joined by
        // hyphens, in store Frank of ACCOUNT; the client must use the same name for the two views
        // to meet.
        return SyncableDataStore.getInstance(mApplication, ACCOUNT, "Frank")
                .openOrCreateStringMap(resource + "-" + mDsn + "-" + STAGE.getDomain());
    }

    private static DVRProto.RecordedProgram program(final String id, final boolean watched) {
        return DVRProto.RecordedProgram.newBuilder().setId(id).setIsWatched(watched).build();
    }

    /**
     * The synced flag ends up in isSynced, which the deleted-collection test reads back.
     */
    private static DVRProto.RecordingInstruction instruction(final String id, final boolean synced) {
        return DVRProto.RecordingInstruction.newBuilder().setId(id).setIsSynced(synced).build();
    }

    /**
     * Same Base64.DEFAULT form that decode reads, matching what the collection wrote for R1.
     */
    private static String encode(final DVRProto.RecordedProgram program) {
        return Base64.encodeToString(program.toByteArray(), Base64.DEFAULT);
    }

    private static byte[] decode(final String value) {
        return Base64.decode(value, Base64.DEFAULT);
    }
}

package com.amazon.cloudserviceSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.amazon.cloudservice.ConflictProto;
import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudserviceSDK.impl.RecordingRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The recording rules of a device, through the client's RecordingRule, against the stand-in cloud
 * service.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingRulesTest extends AbstractCloudRestTest {

    @Test
    public void ruleIsAddedReadUpdatedAndDeleted() throws Exception {
        final RecordingRule rules = mClient.getRecordingRules();

        assertTrue(rules.addItem(rule("R1", "News")));
        // The update is matched by its id R1, so the list afterwards still holds just R1.
        assertTrue(rules.updateItem(rule("R1", "Weather")));

        assertEquals("Weather", rules.getItemById("R1").getProgramTitle());
        assertEquals(Collections.singletonList("R1"), ids(rules.getAllItems()));
        // Only a non-null result is required from the delete.
        assertNotNull(rules.deleteItemById("R1"));
        assertTrue(rules.getAllItems().isEmpty());
    }

    @Test
    public void reorderPutsTheRulesInTheListsOrder() throws Exception {
        final RecordingRule rules = mClient.getRecordingRules();
        rules.addItem(rule("R1", "News"));
        rules.addItem(rule("R2", "Sports"));

        // The list gives the wanted order by id; getAllItems must then return R2 before R1, the
        // reverse of the add order.
        assertTrue(rules.reOrderItems(DVRProto.RecordingRuleIdList.newBuilder()
                .addAllId(Arrays.asList("R2", "R1")).build()));

        assertEquals(Arrays.asList("R2", "R1"), ids(rules.getAllItems()));
    }

    @Test
    public void ruleAddedWithResolutionOptionGetsAnIdAndIsUpdatedWithOne() throws Exception {
        final RecordingRule rules = mClient.getRecordingRules();
        final ConflictProto.ResolutionOption option = ConflictProto.ResolutionOption.newBuilder()
                .setResolutionType(ConflictProto.ResolutionType.PRIORITIZE_CURRENT_RULE).build();

        // rule(null, ...) sends no id, so a non-empty id on the returned rule must come from the
        // server.
        final DVRProto.RecordingRule added = rules.addRuleWithResolution(rule(null, "News"), option).getRule();
        assertFalse(added.getId().isEmpty());
        // toBuilder keeps the assigned id, so the update reaches the added rule.
        rules.updateRuleWithResolution(added.toBuilder().setProgramTitle("Late News").build(), option);

        assertEquals("Late News", rules.getItemById(added.getId()).getProgramTitle());
    }

    private static DVRProto.RecordingRule rule(final String id, final String title) {
        // rule("R1", "News") gives the filter (eq title "News") and the program title News.
        final DVRProto.RecordingRule.Builder rule = DVRProto.RecordingRule.newBuilder()
                .addFilterSExpression("(eq title \"" + title + "\")")
                .setProgramTitle(title);
        if (id != null) {
            rule.setId(id);
        }
        return rule.build();
    }

    private static List<String> ids(final List<DVRProto.RecordingRule> rules) {
        // Keeps the rules' order, so the ids can be compared with an ordered list.
        final List<String> ids = new ArrayList<>();
        for (DVRProto.RecordingRule rule : rules) {
            ids.add(rule.getId());
        }
        return ids;
    }
}

/*
 * Checks small pieces of entity logic without Android: parsing a day's date, building invite
 * parameters and looking up blood-picker indexes.
 */
package com.solmezo.motion.entity;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import com.solmezo.motion.entity.blood.BloodLinkageProvider;

import org.junit.Test;

public class EntityLogicTest {

    @Test
    public void noDataDayReadsMonthAndDayFromItsDate() {
        // A month.day string splits at the dot: 12.5 gives month 12 and day 5.
        PrivateCourseItemNoDataEntity day = new PrivateCourseItemNoDataEntity("12.5");
        assertEquals("12.5", day.getDate());
        assertEquals(12, day.getMonth());
        assertEquals(5, day.getDay());
    }

    @Test
    public void noDataDayKeepsZeroMonthAndDayForOtherShapes() {
        // A date with no dot is still kept as text, but month and day stay at zero.
        PrivateCourseItemNoDataEntity day = new PrivateCourseItemNoDataEntity("12");
        assertEquals("12", day.getDate());
        assertEquals(0, day.getMonth());
        assertEquals(0, day.getDay());
    }

    @Test
    public void inviteParamNamesTheCourseRoomAndUser() {
        HashMap<String, Object> params = new InviteFriendParam(3, "c1", "r9").getInviteParam("u7");
        assertEquals(3, params.get("courseType"));
        assertEquals("c1", params.get("courseId"));
        assertEquals("r9", params.get("roomId"));
        assertEquals("u7", params.get("userId"));
    }

    @Test
    public void bloodPickerFindsTheDefaultFastingValue() {
        BloodLinkageProvider provider = new BloodLinkageProvider();
        // Each index found is used to read the value back, so the check holds wherever 5 sits in
        // the list; the second column is looked up under first index 0.
        assertEquals("5", provider.provideFirstData().get(provider.findFirstIndex("5")));
        assertEquals("5", provider.linkageSecondData(0).get(provider.findSecondIndex(0, "5")));
        // An unknown value falls back to index 0, while null gives -1.
        assertEquals(0, provider.findFirstIndex("99"));
        assertEquals(-1, provider.findFirstIndex(null));
    }
}

package com.software.update.phoneupdate.services;

import static org.junit.Assert.assertEquals;

import com.software.update.phoneupdate.admob_ads.MyAppOpen;
import com.software.update.phoneupdate.db.DatabaseHelper;
import com.software.update.phoneupdate.models.MyAppModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InquiryServiceTest {

    private static void storePendingUpdate(String name, String packageName) {
        MyAppModel model = new MyAppModel();
        model.setAppName(name);
        model.setAppPackageName(packageName);
        model.setAppVersion("1.0");
        model.setDateofappicon(1L);
        model.setAppUpdateDate(2L);
        model.setAppType(1);
        model.setAppUpdateStatus(1);
        new DatabaseHelper(RuntimeEnvironment.getApplication()).InsertUpdateList(model);
    }

    @Test
    public void secondStartDoesNotRepeatStoredUpdates() {
        storePendingUpdate("Alpha", "com.example.alpha");
        storePendingUpdate("Beta", "com.example.beta");

        ServiceController<InquiryService> controller = Robolectric.buildService(InquiryService.class).create();
        controller.startCommand(0, 1);
        controller.startCommand(0, 2);

        InquiryService service = controller.get();
        assertEquals(Arrays.asList("com.example.alpha", "com.example.beta"), service.ispackagename);
        assertEquals(2, service.availableVersions.size());
        assertEquals(Arrays.asList("com.example.alpha", "com.example.beta"),
                MyAppOpen.getInstance().getLatestVersionList());
    }
}

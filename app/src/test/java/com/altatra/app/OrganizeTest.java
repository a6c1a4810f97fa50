package com.altatra.app;

import static com.altatra.app.HomeTest.click;
import static com.altatra.app.HomeTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.ui.compose.OrganizeSensorsViewModel;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Organising the home list: moving, the info dialog, the stored order, sorting. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class OrganizeTest {
    @Before
    public void storeSensors() throws InterruptedException {
        HomeTest.store();
    }

    @Test
    public void organiseMovesAndStoresTheOrder() {
        Activity activity = StartTest.launch();
        idle(500);
        View v = activity.getWindow().getDecorView();
        click(v, "Organize");
        // Fridge, the first, moves down
        click(v, "Move down");
        // the info dialog opens and closes
        click(v, "Info");
        // After the move Cellar is first, so the first Info button is Cellar's and its dialog
        // shows Cellar's address.
        assertTrue(HomeTest.shows(HomeTest.root(HomeTest.top()), "AA:00:00:00:00:02"));
        click(HomeTest.top(), "OK");
        assertFalse(HomeTest.shows(HomeTest.root(HomeTest.top()), "AA:00:00:00:00:02"));
        // Leaving the page is what stores the order.
        click(v, "Back");
        assertEquals(List.of("Cellar", "Fridge"), HomeTest.names());
        String home = StartTest.screenText(activity);
        assertTrue(home, home.indexOf("Cellar") < home.indexOf("Fridge"));
    }

    @Test
    public void organiseSortsByNameAndAge() {
        // Built without an activity, it starts from the stored order, Fridge then Cellar.
        OrganizeSensorsViewModel vm = new OrganizeSensorsViewModel();
        vm.sort(0);
        assertEquals("Cellar", vm.getUiState().getValue().getItems().get(0).settings.name);
        // Fridge was created 3000 s before NOW and Cellar 1000 s before, so sort 2 puts the older
        // first and sort 1 the newer.
        vm.sort(2);
        assertEquals("Fridge", vm.getUiState().getValue().getItems().get(0).settings.name);
        vm.sort(1);
        assertEquals("Cellar", vm.getUiState().getValue().getItems().get(0).settings.name);
        // nothing is stored before the page is left
        assertEquals(List.of("Fridge", "Cellar"), HomeTest.names());
    }

}

package com.taldania.ishare.doc;

import android.content.Intent;

import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.DocumentDetailsActivity;



import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test steps shared by the document tests: a document opened as the program opens it. */
final class Doc {
    private Doc() {
    }

    /** The details screen as a list row opens it (extra "fid"), after its first replies arrived. */
    static DocumentDetailsActivity open(String fid, String shownTitle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentDetailsActivity.class).putExtra("fid", fid);
        DocumentDetailsActivity details = Robolectric.buildActivity(DocumentDetailsActivity.class, intent).setup().get();
        Screens.await(() -> Screens.texts(details).contains(shownTitle));
        org.junit.Assert.assertTrue(Screens.texts(details).toString(), Screens.texts(details).contains(shownTitle));
        Screens.settle();
        return details;
    }
}

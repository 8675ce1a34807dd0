/*
 * Checks that CityManager fills Realm with the stub server's divisions and reads them again when
 * the server's version rises. The test waits on the stored local version rather than on a
 * callback.
 */
package com.common.base.util.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.base.model.City;
import com.lorvario.meeting.testing.Await;
import com.lorvario.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;
import io.realm.RealmResults;

@RunWith(RobolectricTestRunner.class)
public class CityLookupTest {

    private final StubServer server = StubServer.shared();

    @Test
    public void citiesComeFromTheServerAndAreReadAgainWhenItsVersionRises() {
        CityManager manager = CityManager.getInstance();
        // The result is not checked here. The wait below, on the stored version matching the
        // server's, is what marks the load as done.
        manager.hasCities();
        Await.until("cities stored", () -> manager.getLocalVersion() == server.divisions.version());
        assertTrue(manager.hasCities());
        Realm realm = Realm.getDefaultInstance();
        assertEquals("北京市北京市海淀区", CityQueries.getFullPlaceName(realm, 110108));
        assertEquals("浙江省宁波市", CityQueries.getFullPlaceName(realm, 330200));
        realm.close();
        int provinces = CityQueries.queryProvinces().size();

        // Adding a province raises the server's version, so check() must fetch again, and the
        // province count must then grow by exactly one.
        server.divisions.addProvince("上海市", 310000);
        manager.check();
        Await.until("new version stored", () -> manager.getLocalVersion() == server.divisions.version());
        RealmResults<City> now = CityQueries.queryProvinces();
        assertEquals(provinces + 1, now.size());
    }
}

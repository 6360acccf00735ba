// Stand-in for the ironSource SDK's AdUnitDetails (see README, stubs/).
package com.ironsource.sdk.data;

public class AdUnitDetails {
    public String id;

    public AdUnitDetails(String id) {
        this.id = id;
    }
}

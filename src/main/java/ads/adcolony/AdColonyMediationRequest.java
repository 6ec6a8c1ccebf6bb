/*
 * Bundles an adapter with a mediation request as two public fields of an f subclass, adding no
 * behavior of its own.
 */
package ads.adcolony;

import app.tracking.f;

import c.c.b.a.a.s.j;

import com.jirbo.adcolony.AdColonyAdapter;

public class AdColonyMediationRequest extends f {
    public j request;
    public AdColonyAdapter adapter;


    public AdColonyMediationRequest(AdColonyAdapter adapter, j request) {
        this.request = request;
        this.adapter = adapter;
    }
}

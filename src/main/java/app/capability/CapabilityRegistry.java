/*
 * Builds two constants when the class loads: a set of the CapabilityType of six listed Capability
 * values, and the CapabilityType of the default capability.
 */
package app.capability;

import app.capability.base.CapabilityType;
import app.capability.base.Capability;

import app.capability.model.Capabilities;
import app.util.ListFactory;

import java.util.LinkedHashSet;

public abstract class CapabilityRegistry {
    public static final LinkedHashSet supportedTypes;
    public static final CapabilityType defaultType;
    static {
        Iterable<Capability> capabilities = ListFactory.asList(new Capability[]{Capabilities.firstSupported, Capabilities.secondSupported, Capabilities.thirdSupported, Capabilities.fourthSupported, Capabilities.fifthSupported, Capabilities.sixthSupported});
        // A LinkedHashSet keeps the order in which types are first seen and drops repeats. If two
        // capabilities map to the same type, the set has fewer than six entries.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (Capability capability : capabilities) {
            CapabilityType type = CapabilityType.of(capability);
            linkedHashSet.add(type);
        }
        supportedTypes = linkedHashSet;
        CapabilityType type = CapabilityType.of(Capabilities.defaultCapability);
        defaultType = type;
    }
}

package net.alsalia.frycmua.util;

import net.alsalia.frycmua.action.DefaultUseActions;
import net.alsalia.frycmua.action.registry.UseActionRegistries;
import net.minecraft.class_2960;

/**
 * The UseActionHelper Class is responsible for holding util methods related to use actions. <br>
 */
public class UseActionHelper {

    /**
     * A simple util method responsible for checking whether the selected use action should be used
     * @param selectedAction - ID of the selected use action
     * @return true if non-null and not in the list of default use action IDs
     */
    public static boolean shouldUseSelectedUseAction(class_2960 selectedAction) {
        // Null and default IDs both give false, so callers treat a default selection the same as
        // having none.
        return selectedAction != null && !DefaultUseActions.DEFAULT_IDS.contains(selectedAction);
    }

    /**
     * Checks if the use action exists
     * @param useAction - ID of the use action
     * @return true if the use action exists, false otherwise
     */
    public static boolean useActionExists(class_2960 useAction){
        if(useAction == null){
            return false;
        }

        if(DefaultUseActions.DEFAULT_IDS.contains(useAction)){
            return true;
        }

        // An ID exists if any of the three registries holds it; the check does not say which kind
        // of action it is.
        if(UseActionRegistries.getRegisteredUseActions().containsKey(useAction)){
            return true;
        }
        if(UseActionRegistries.getRegisteredUseOnBlockActions().containsKey(useAction) ){
            return true;
        }
        if(UseActionRegistries.getRegisteredUseOnEntityActions().containsKey(useAction) ){
            return true;
        }

        return false;
    }
}

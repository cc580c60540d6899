/*
 * Defers one step of a DynamicImageTransitionCoordinator, chosen by a kind byte. Kind 0 finishes
 * the coordinator. Any other kind releases it and, unless it is already finished, resumes the
 * activity's postponed enter transition.
 */
package unnamed;

import chat.bithouse.kachi.dynamic.transition.DynamicImageTransitionCoordinator;


public final class DynamicImageTransitionRunnable implements Runnable {
    public final byte kind;
    public final DynamicImageTransitionCoordinator coordinator;

    public DynamicImageTransitionRunnable(DynamicImageTransitionCoordinator dynamicImageTransitionCoordinator, byte kind) {
        this.kind = kind;
        this.coordinator = dynamicImageTransitionCoordinator;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DynamicImageTransitionCoordinator dynamicImageTransitionCoordinator = this.coordinator;
                dynamicImageTransitionCoordinator.finish();
                return;
            default:
                DynamicImageTransitionCoordinator dynamicImageTransitionCoordinator2 = this.coordinator;
                dynamicImageTransitionCoordinator2.release();
                // The finished flag is read after release, so the postponed enter transition
                // starts only while the coordinator is not marked finished.
                if (!dynamicImageTransitionCoordinator2.finished) {
                    dynamicImageTransitionCoordinator2.getActivity().supportStartPostponedEnterTransition();
                    return;
                }
                return;
        }
    }
}

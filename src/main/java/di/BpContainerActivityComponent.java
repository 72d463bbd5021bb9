package di;

import com.welrofen.manager.scanner.boardingPassDetails.BpContainerActivity;

/**
 * BoardingPassBaseActivity casts its activity component to this type.
 */
public interface BpContainerActivityComponent {
    void injectBpContainerActivity(BpContainerActivity activity);
}

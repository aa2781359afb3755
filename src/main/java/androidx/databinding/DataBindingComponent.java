package androidx.databinding;

/**
 * The component the data-binding compiler writes for this app: one getter per class that holds
 * an instance (non-static) binding adapter. ConfirmDeliveryViewModel.PickUpTextAnimation's
 * setPickUpTextViewAnimation is one, so content_confirm_delivery_add needs a component that
 * returns that object (DataBindingUtil.setDefaultComponent or an inflate call taking one).
 */
public interface DataBindingComponent {
  com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel.ConfirmDeliveryViewModel.PickUpTextAnimation getPickUpTextAnimation();
}

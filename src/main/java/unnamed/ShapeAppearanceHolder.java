package unnamed;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * An interface that holds a {@link ShapeAppearanceModel}.
 */
public interface ShapeAppearanceHolder {
    ShapeAppearanceModel getShapeAppearanceModel();

    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);



}

/*
 * Draws a strength scale of 9 or 15 equal cells numbered from 1, colours each cell by its
 * position, and frames and labels the current gear. setData picks the cell count and setGear picks
 * the marked cell. Both store their value and then rebuild every cell from scratch in
 * initGearView, so they can be called in either order. The first three cells use green_8042D78D,
 * the last band uses red_FF4D4D and the rest use green_42D78D. Only the two end cells get rounded
 * outer corners.
 */
package com.landanex.device.massager.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.landanex.common.utils.DensityUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.device.R

class IntellectIntensityView : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context,
        attributeSet,
        0
    )

    constructor(context: Context, attributeSet: AttributeSet?, defaultStyleAttr: Int) : super(
        context,
        attributeSet,
        defaultStyleAttr
    ) {
        init()
    }

    /**
     * These are the only two cell counts ever drawn; setData maps any input onto one of them.
     */
    companion object {
        //共9档
        const val TYPE_GEAR_9: Int = 9

        //共15档
        const val TYPE_GEAR_15: Int = 15
    }

    /**
     * Cell count, always TYPE_GEAR_9 or TYPE_GEAR_15; stays 9 until setData is called.
     */
    private var gear = TYPE_GEAR_9
    /**
     * 1-based number of the marked cell; 0 or any value above gear marks no cell.
     */
    private var curGear: Int = 1
    /**
     * Row that receives the cells; set once in init and emptied on each rebuild.
     */
    private var llIntensity: LinearLayout? = null
    /**
     * Converts dp to pixels as a Float for the corner radii using the display density, so 4 dp at
     * density 2.0 gives 8 px.
     */
    private fun dp2px(dipValue: Float): Float {
        val r = context.resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            r.displayMetrics
        )
    }

    /**
     * 获取圆角半径值,参数顺序为左上,右上,左下,右下
     */
    private fun getCornerRadii(lt: Float, rt: Float, lb: Float, rb: Float): FloatArray {
        // GradientDrawable reads eight values as x,y pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so rb is written before lb; getCornerRadii(4f, 0f, 4f, 0f)
        // rounds only the left side.
        return floatArrayOf(
            dp2px(lt),
            dp2px(lt),
            dp2px(rt),
            dp2px(rt),
            dp2px(rb),
            dp2px(rb),
            dp2px(lb),
            dp2px(lb)
        )
    }

    private fun init() {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.view_intellect_intensity, null)
        // Looked up on the inflated view itself, because that view is not attached to this layout
        // yet.
        llIntensity = view.findViewById<LinearLayout>(R.id.ll_intensity)
        // -1 and -2 give full width and wrapped height.
        addView(view, LayoutParams(-1, -2))
    }

    private fun initGearView() {
        // Clears the old cells so repeated calls do not add a second set.
        llIntensity?.removeAllViews()
        for (i in 0 until gear) {
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.view_item_intellect_intensity, null)
            // Stores the cell's 1-based number under tag_key_position.
            view.setTag(R.id.tag_key_position, i + 1)
            val vDivision = view.findViewById<View>(R.id.v_division)
            val vInstructions = view.findViewById<View>(R.id.v_instructions)
            val tvInstructions = view.findViewById<TextView>(R.id.tv_instructions)
            val tvSelInstructions = view.findViewById<TextView>(R.id.tv_sel_instructions)
            val vSelInstructions = view.findViewById<View>(R.id.v_sel_instructions)
            // With 15 cells the end bands are positions 1-3 and 13-15; the else branch uses 1-3
            // and 8-9 for 9 cells.
            if (gear == TYPE_GEAR_15) {
                val curPosition: Int = i + 1
                if (curPosition in 1..3) {
                    // Only the outermost cell of a band gets drawables with rounded outer corners:
                    // a filled one for the cell and a 3 dp black_1B2126 frame with the same radii
                    // for the selection overlay. Inner band cells get a plain square colour.
                    if (i == 0) {
                        val shapeDrawable = GradientDrawable()
                        shapeDrawable.setColor(ResourceUtils.getColor(R.color.green_8042D78D))
                        shapeDrawable.setCornerRadii(getCornerRadii(4f, 0f, 4f, 0f))
                        vInstructions.setBackgroundDrawable(shapeDrawable)

                        val shapeDrawable2 = GradientDrawable()
                        shapeDrawable2.setColor(ResourceUtils.getColor(R.color.trans))
                        shapeDrawable2.setCornerRadii(getCornerRadii(4f, 0f, 4f, 0f))
                        shapeDrawable2.setStroke(
                            DensityUtils.dp2px(context, 3f),
                            ResourceUtils.getColor(R.color.black_1B2126)
                        )
                        vSelInstructions.setBackgroundDrawable(shapeDrawable2)
                    } else {
                        vInstructions.setBackgroundColor(
                            ResourceUtils.getColor(
                                R.color.green_8042D78D
                            )
                        )
                    }
                } else if (curPosition in 13..15) {
                    // i == 14 is position 15, the last of the 15 cells.
                    if (i == 14) {

                        val shapeDrawable = GradientDrawable()
                        shapeDrawable.setColor(ResourceUtils.getColor(R.color.red_FF4D4D))
                        shapeDrawable.setCornerRadii(getCornerRadii(0f, 4f, 0f, 4f))
                        vInstructions.setBackgroundDrawable(shapeDrawable)

                        val shapeDrawable2 = GradientDrawable()
                        shapeDrawable2.setColor(ResourceUtils.getColor(R.color.trans))
                        shapeDrawable2.setCornerRadii(getCornerRadii(0f, 4f, 0f, 4f))
                        shapeDrawable2.setStroke(
                            DensityUtils.dp2px(context, 3f),
                            ResourceUtils.getColor(R.color.black_1B2126)
                        )
                        vSelInstructions.setBackgroundDrawable(shapeDrawable2)
                    } else {
                        vInstructions.setBackgroundColor(ResourceUtils.getColor(R.color.red_FF4D4D))
                    }
                } else {
                    // Positions 4-12 use green_42D78D.
                    vInstructions.setBackgroundColor(ResourceUtils.getColor(R.color.green_42D78D))
                }
            } else {
                val curPosition: Int = i + 1
                if (curPosition in 1..3) {
                    if (i == 0) {
                        val shapeDrawable = GradientDrawable()
                        shapeDrawable.setColor(ResourceUtils.getColor(R.color.green_8042D78D))
                        shapeDrawable.setCornerRadii(getCornerRadii(4f, 0f, 4f, 0f))
                        vInstructions.setBackgroundDrawable(shapeDrawable)

                        val shapeDrawable2 = GradientDrawable()
                        shapeDrawable2.setColor(ResourceUtils.getColor(R.color.trans))
                        shapeDrawable2.setCornerRadii(getCornerRadii(4f, 0f, 4f, 0f))
                        shapeDrawable2.setStroke(
                            DensityUtils.dp2px(context, 3f),
                            ResourceUtils.getColor(R.color.black_1B2126)
                        )
                        vSelInstructions.setBackgroundDrawable(shapeDrawable2)
                    } else {
                        vInstructions.setBackgroundColor(ResourceUtils.getColor(R.color.green_8042D78D))
                    }
                } else if (curPosition in 8..9) {
                    // i == 8 is position 9, the last of the 9 cells.
                    if (i == 8) {
                        val shapeDrawable = GradientDrawable()
                        shapeDrawable.setColor(ResourceUtils.getColor(R.color.red_FF4D4D))
                        shapeDrawable.setCornerRadii(getCornerRadii(0f, 4f, 0f, 4f))
                        vInstructions.setBackgroundDrawable(shapeDrawable)

                        val shapeDrawable2 = GradientDrawable()
                        shapeDrawable2.setColor(ResourceUtils.getColor(R.color.trans))
                        shapeDrawable2.setCornerRadii(getCornerRadii(0f, 4f, 0f, 4f))
                        shapeDrawable2.setStroke(
                            DensityUtils.dp2px(context, 3f),
                            ResourceUtils.getColor(R.color.black_1B2126)
                        )
                        vSelInstructions.setBackgroundDrawable(shapeDrawable2)
                    } else {
                        vInstructions.setBackgroundColor(ResourceUtils.getColor(R.color.red_FF4D4D))
                    }
                } else {
                    // Positions 4-7 use green_42D78D.
                    vInstructions.setBackgroundColor(ResourceUtils.getColor(R.color.green_42D78D))
                }
            }

            // Only the cell whose number equals curGear shows the overlay and label; all other
            // cells hide both, so a curGear outside 1..gear shows neither.
            if (i + 1 == curGear) {
                tvSelInstructions.visibility = View.VISIBLE
                vSelInstructions.visibility = View.VISIBLE
            } else {
                tvSelInstructions.visibility = View.GONE
                vSelInstructions.visibility = View.GONE
            }

            // Hides the divider after the last cell only.
            vDivision.visibility = if (i + 1 == gear) View.GONE else View.VISIBLE

            // Every cell's label holds curGear, but it is visible only on the marked cell.
            tvSelInstructions.text = curGear.toString()
            tvInstructions.text = (i + 1).toString()
            // An equal weight of 1 gives every cell the same share of llIntensity.
            val layoutParams = LayoutParams(-1, -1)
            layoutParams.weight = 1f
            view.layoutParams = layoutParams
            llIntensity?.addView(view)
        }
    }

    fun setData(gear:Int ) {
        // Any count above 9 becomes 15, and anything else, including 0 or a negative, becomes 9;
        // for example, 12 gives 15 cells.
        this.gear = if (gear > TYPE_GEAR_9) {
            TYPE_GEAR_15
        } else {
            TYPE_GEAR_9
        }
        initGearView()
    }

    fun setGear(curGear:Int ) {//1-...
        // Rebuilds every cell even when only the marker moves.
        this.curGear = curGear
        initGearView()
    }
}

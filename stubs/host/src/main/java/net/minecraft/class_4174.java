// Stand-in for Minecraft 1.21.1's FoodComponent (class_4174): nutrition, saturation, canAlwaysEat, eatSeconds.
package net.minecraft;

public record class_4174(int comp_2491, float comp_2492, boolean comp_2493, float comp_2494) {
}

// Stand-in for Minecraft 1.21.1's ClientRecipeBook (class_299): the stand-in has no recipes.
package net.minecraft;

public class class_299 {
}

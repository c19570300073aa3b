/*
 * Single-method interface that supplies an m_2 value through getModel.
 */
package app.builders;

import app.builders.m_2;

public interface ModelProvider {
  m_2 getModel();
}
